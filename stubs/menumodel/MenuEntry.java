// Stand-in for a DivKit menu item model (renamed, debris of ClickDispatcher kind 27) (not served): only the members the app tree calls.
package menumodel;

public class MenuEntry {
    public Expression text;

    public static class Expression {
        public Object evaluate(Object resolver) {
            return null;
        }
    }
}
