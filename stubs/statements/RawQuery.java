// Stand-in for Room's SimpleSQLiteQuery, renamed (not served under this name).
package statements;

public class RawQuery {
    public final String sql;

    public RawQuery(String sql) {
        this.sql = sql;
    }
}
