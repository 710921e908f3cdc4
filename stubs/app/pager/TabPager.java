// Stand-in for DivKit (not served): the tabs' view pager.
package app.pager;

public class TabPager {
    public int getCurrentItem() {
        return 0;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
    }
}
