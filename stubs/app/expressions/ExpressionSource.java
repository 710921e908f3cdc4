// Stand-in for DivKit (not served): an expression whose value lists items.
package app.expressions;

public class ExpressionSource {
    public Result evaluate() {
        return new Result();
    }

    public static class Result {
        public java.util.Collection<Object> values() {
            return java.util.Collections.emptyList();
        }
    }
}
