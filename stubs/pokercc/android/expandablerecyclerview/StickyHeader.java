// Stand-in for pokercc ExpandableRecyclerView (JitPack, not served): the container the library pins
// the current group header into; here a plain FrameLayout.
package pokercc.android.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeader extends FrameLayout {
    public StickyHeader(Context context) {
        super(context);
    }

    public StickyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
