// Stand-in for DivKit (renamed internal): an SQL statement (not served): used only by DelegatingCallback's debris.
package sql;

public interface Statement {
}
