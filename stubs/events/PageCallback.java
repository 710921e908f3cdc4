// Stand-in for a renamed DivKit internal (not served): a page-change callback.
package events;

public interface PageCallback {
    void onPageSelected(int position);
}
