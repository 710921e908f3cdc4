// Stand-in for androidx.core internals: ViewCompat.performReceiveContent, used only by debris.
package app.content;

import android.view.View;

public final class ViewSupport {
    public static Object receiveContent(View view, Object payload) {
        return payload;
    }
}
