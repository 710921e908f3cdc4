// Stand-in for a renamed DivKit internal (not served): hands ViewPager page changes to a page callback.
package listeners;

import androidx.viewpager.widget.ViewPager;
import events.PageCallback;

public class PageListenerAdapter implements ViewPager.OnPageChangeListener {
    public final PageCallback callback;

    public PageListenerAdapter(PageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (callback != null) {
            callback.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
