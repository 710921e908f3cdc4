// Stand-in for DivKit (not served): a list of items.
package app.divs;

public class ListHolder {
    public final java.util.List<Object> items = new java.util.ArrayList<>();
}
