// Stand-in for DivKit (not served): the expression resolver, only as a type.
package app.expressions;

public class ExpressionResolver {
}
