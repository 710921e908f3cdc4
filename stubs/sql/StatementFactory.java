// Stand-in for DivKit (renamed internal): a statement factory (not served): used only by DelegatingCallback's debris.
package sql;

public class StatementFactory {
    public Object runner;
}
