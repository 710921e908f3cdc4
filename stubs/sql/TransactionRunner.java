// Stand-in for DivKit (renamed internal): a transaction runner (not served): used only by DelegatingCallback's debris.
package sql;

import java.util.ArrayList;
import java.util.List;

public class TransactionRunner {
    public Result execute(int mode, Statement... statements) {
        return new Result();
    }

    public static class Result {
        public final List<Object> errors = new ArrayList<>();
    }
}
