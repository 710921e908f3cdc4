// Stand-in for DivKit (not served): its input view.
package app.widgets;

public class EditTextView extends android.widget.EditText {
    public EditTextView(android.content.Context context) {
        super(context);
    }
}
