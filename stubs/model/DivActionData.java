// Stand-in for DivKit (renamed internal): a div action (not served): used only by DelegatingCallback's debris.
package model;

public class DivActionData {
    public Object payload;
    public Expression isEnabled;

    public interface Expression {
        Object evaluate(Object resolver);
    }
}
