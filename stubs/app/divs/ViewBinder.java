// Stand-in for DivKit (not served): a div view binder holding its image holder.
package app.divs;

public class ViewBinder {
    public Object imageHolder;
}
