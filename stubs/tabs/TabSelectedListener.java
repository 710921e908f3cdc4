// Stand-in for DivKit (renamed internal): a tab selection listener (not served): used only by DelegatingCallback's debris.
package tabs;

public interface TabSelectedListener {
    void onPageSelected(Tab tab);
}
