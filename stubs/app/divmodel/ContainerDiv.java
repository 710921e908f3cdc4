// Stand-in for DivKit (not served): a container div whose orientation is an expression.
package app.divmodel;

public class ContainerDiv extends DivNode {
    public final Value value = new Value();

    public static class Value {
        public DivNode.Expr orientation;
    }
}
