// Stand-in for DivKit (not served): a div tree node, with the expression type its fields hold.
package app.divmodel;

public class DivNode {
    public static class Expr {
        public Object evaluate(app.expressions.ExpressionResolver resolver) {
            return null;
        }
    }
}
