// Stand-in for DivKit (not served): a navigation-args holder built from a back-stack entry.
package app.media;

import androidx.appcompat.app.J_2;

public class ExpressionResolver {
    public ExpressionResolver(MediaViewModel viewModel, J_2 host) {
    }
}
