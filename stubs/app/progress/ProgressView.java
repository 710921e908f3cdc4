// Stand-in for DivKit (not served): a progress view.
package app.progress;

public class ProgressView extends android.view.View {
    public ProgressView(android.content.Context context) {
        super(context);
    }
}
