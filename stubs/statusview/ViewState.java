// Stand-in for the view state of an ad SDK state view (renamed, debris of ClickDispatcher kind 6) (not served): only the members the app tree calls.
package statusview;

public class ViewState {
    public static ViewState copyWith(ViewState state, boolean flag, int first, int second, Object third, Object fourth, int mask) {
        return state;
    }
}
