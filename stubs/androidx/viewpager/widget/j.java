// Stand-in for ViewPager under an R8 name (not in the real artifact, whose setScrollState and populate are package-private).
package androidx.viewpager.widget;

public class j {
    public void setScrollState(int state) {
    }

    public void populate() {
    }
}
