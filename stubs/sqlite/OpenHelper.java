// Stand-in for a renamed SQLite open helper (not served under this name).
package sqlite;

public interface OpenHelper {
    Database writableDatabase();

    interface Database {
        void beginTransaction();

        void markSuccessful();

        void endTransaction();
    }
}
