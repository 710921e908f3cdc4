// Stand-in for DivKit (not served): the tabs view and its adapter's pager holder.
package app.widgets;

public class TabsView {
    public Adapter getDivTabsAdapter() {
        return null;
    }

    public static class Adapter {
        public PagerHolder pagerHolder;
    }

    public static class PagerHolder {
        public Object pager;
    }
}
