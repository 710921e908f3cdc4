// Stand-in for DivKit (not served): a view that draws its own shadow.
package app.divview;

import android.view.View;
import app.divdata.ShadowSpec;
import app.expressions.Resolver;

public interface ShadowHost {
    void applyShadow(ShadowSpec shadow, View view, Resolver resolver);
}
