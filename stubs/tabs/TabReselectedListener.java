// Stand-in for DivKit (renamed internal): a tab reselection listener (not served): used only by DelegatingCallback's debris.
package tabs;

public interface TabReselectedListener {
    void onTabReselected(Tab tab);
}
