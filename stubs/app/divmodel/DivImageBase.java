// Stand-in for DivKit (not served): an image div with a URL expression.
package app.divmodel;

public class DivImageBase {
    public DivNode.Expr imageUrl;
}
