// Stand-in for DivKit (renamed internal): a statements lambda (not served): used only by DelegatingCallback's debris.
package lambdas;

import java.util.List;

import sql.StatementFactory;

public class StatementsLambda {
    public StatementsLambda(int kind, StatementFactory factory, List<?> entries) {
    }

    public void invoke(List<?> statements) {
    }
}
