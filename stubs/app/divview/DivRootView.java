// Stand-in for DivKit (not served): the root Div2View, only the members the debris calls.
package app.divview;

public class DivRootView {
    public void setVariable(String name, String value) {
    }

    public android.view.View getView() {
        return null;
    }
}
