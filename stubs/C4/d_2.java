// Stand-in for Material SideSheetBehavior StateSettlingTracker (R8-renamed; debris of BackgroundRunner kind 20) (not served): only the members the app tree calls.
package C4;

public class d_2 {
    public boolean c;
    public Object e;
    public int b;

    public void a(int state) {
    }
}
