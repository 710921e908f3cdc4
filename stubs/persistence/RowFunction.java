// Stand-in for Google DataTransport, a renamed internal that no artifact has (not served): the SQLite event store's cursor function, only the member the debris calls.
package persistence;

public interface RowFunction {
    Object apply(Object cursor);
}
