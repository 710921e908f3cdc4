// Stand-in for Google DataTransport, a renamed internal that no artifact has (not served): the SQLite event store's query function, only the constructor the debris calls.
package queries;

public class QueryFunction {
    public QueryFunction(int kind) {
    }
}
