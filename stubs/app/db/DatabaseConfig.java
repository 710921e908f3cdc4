// Stand-in for a hidden androidx.sqlite-framework internal, used only by debris: FrameworkSQLiteOpenHelper's settings.
package app.db;

public class DatabaseConfig {
    public android.content.Context context;
    public String databaseFilePath;
    public boolean useNoBackupDirectory;
    public int version;
    public boolean onFileCorruption;
    public boolean writeAheadLoggingEnabled;
}
