// Stand-in for an obfuscated appcompat internal (not in the real artifact): a view whose cached state is refreshed.
package androidx.appcompat.widget;

public class t0_2 {
    public Object n;

    public void drawableStateChanged() {
    }
}
