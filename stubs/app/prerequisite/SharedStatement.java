// Stand-in for Room's SharedSQLiteStatement as R8 merged it (not served under this name): only its constructor.
package app.prerequisite;

public class SharedStatement {
    public final Object database;
    public final int kind;

    public SharedStatement(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
