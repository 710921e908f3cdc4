// Stand-in for a DivKit overflow-menu anchor (renamed, debris of ClickDispatcher kind 27) (not served): only the members the app tree calls.
package overflow;

public class MenuAnchor {
    public Object menuData;
}
