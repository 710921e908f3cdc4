// Stand-in for emoji2's EmojiTextViewHelper, renamed (not served under this name): holds its TextView.
package text;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
