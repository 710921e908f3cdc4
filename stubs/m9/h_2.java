// Stand-in for DivKit (not served): an obfuscated ellipsizing text view.
package m9;

public class h_2 {
    public void setEllipsis(CharSequence ellipsis) {
    }
}
