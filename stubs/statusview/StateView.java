// Stand-in for a DivKit-style state view of an ad SDK (renamed, debris of ClickDispatcher kind 6) (not served): only the members the app tree calls.
package statusview;

public class StateView {
    public Controller controller;

    public static class Controller {
        public Object state;

        public void update(ViewState state) {
        }
    }
}
