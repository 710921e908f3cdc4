// Stand-in for a hidden androidx.sqlite-framework internal, used only by debris: FrameworkSQLiteOpenHelper.OpenHelper.
package app.db;

public class DbHelper {
    public DbHelper(android.content.Context context, String name, DbCallback callback, int version, boolean allowDataLossOnRecovery) {
    }

    public void setWriteAheadLoggingEnabled(boolean enabled) {
    }
}
