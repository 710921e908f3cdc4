// Stand-in for DivKit (not served): a div view that carries tags.
package app.divviews;

public class DivHolderView extends android.view.View {
    public DivHolderView(android.content.Context context) {
        super(context);
    }
}
