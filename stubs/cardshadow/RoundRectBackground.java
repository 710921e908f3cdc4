// Stand-in for CardView's package-private RoundRectDrawable (not served under this name): the card's rounded background.
package cardshadow;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class RoundRectBackground extends ColorDrawable {
    public float elevation;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public float radius;

    public void updateBounds(Rect bounds) {
        if (bounds != null) {
            setBounds(bounds);
        }
    }
}
