// Stand-in for Room's EntityInsertionAdapter as R8 merged it (not served under this name): only its constructor.
package app.prerequisite;

public class EntityInsertAdapter {
    public final Object database;
    public final int kind;

    public EntityInsertAdapter(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
