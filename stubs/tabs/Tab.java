// Stand-in for DivKit (renamed internal): a tab (not served): used only by DelegatingCallback's debris.
package tabs;

public class Tab {
    public int position;
}
