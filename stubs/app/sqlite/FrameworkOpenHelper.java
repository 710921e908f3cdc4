// Stand-in for androidx.sqlite internals: FrameworkSQLiteOpenHelper, used only by debris.
package app.sqlite;

import android.content.Context;
import androidx.room.F_2;
import app.db.OpenHelper;

public class FrameworkOpenHelper implements OpenHelper {
    public FrameworkOpenHelper(Context context, String name, F_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
