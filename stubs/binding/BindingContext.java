// Stand-in for a DivKit binding context (renamed, debris of ClickDispatcher kind 27) (not served): only the members the app tree calls.
package binding;

import android.view.View;

public class BindingContext {
    public View rootView;
    public Object resolver;
}
