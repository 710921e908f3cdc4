// Stand-in for DivKit (not served): the selected tab.
package app.tabs;

public class TabsState {
    public long selectedTab;
}
