// Stand-in for Material's package-private appbar.ViewOffsetHelper (hidden in the served library), used only by debris.
package ui;

public class ViewOffsetHelper {
    public Object view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;

    public ViewOffsetHelper(int unused) {
    }

    public void updateOffsets() {
        android.view.View v = (android.view.View) view;
        v.offsetTopAndBottom(offsetTop - (v.getTop() - layoutTop));
    }
}
