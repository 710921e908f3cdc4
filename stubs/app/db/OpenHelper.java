// Stand-in for androidx.sqlite internals: SupportSQLiteOpenHelper, used only by debris.
package app.db;

public interface OpenHelper {
}
