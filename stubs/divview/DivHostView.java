// Stand-in for DivKit (renamed internal): the host view (not served): used only by DelegatingCallback's debris.
package divview;

public class DivHostView {
    public Object actionHandler;
}
