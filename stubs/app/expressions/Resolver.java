// Stand-in for DivKit (not served): ExpressionResolver, only as a type.
package app.expressions;

public class Resolver {
}
