// Stand-in for Room's restricted DBUtil.query (not served under this name).
package database;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class DbQueries {
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return db.query(query);
    }
}
