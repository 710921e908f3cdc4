// Stand-in for DivKit (not served): an item compared by its key expression.
package app.divmodel;

public class ComparisonItem {
    public DivNode.Expr key;
}
