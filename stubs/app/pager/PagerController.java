// Stand-in for androidx.viewpager2 internals: the accessibility provider holding its ViewPager2.
package app.pager;

public class PagerController {
    public Object pager;
}
