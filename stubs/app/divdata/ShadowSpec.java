// Stand-in for DivKit (not served): DivShadow.
package app.divdata;

import app.expressions.Resolver;

public class ShadowSpec {
    public Condition condition;
    public Object params;

    public static class Condition {
        public Object evaluate(Resolver resolver) {
            return Boolean.FALSE;
        }
    }
}
