// Stand-in for a renamed DivKit internal (not served): the pager a page indicator follows.
package indicator;

import events.PageCallback;

public interface IndicatorPager {
    int getCount();

    int getCurrentItem();

    void setCurrentItem(int index);

    boolean isEmpty();

    boolean hasItems();

    void addPageChangeListener(PageCallback callback);

    void removePageChangeListener();
}
