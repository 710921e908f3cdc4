// Stand-in for Google DataTransport, a renamed internal that no artifact has (not served): SQLiteEventStore, only the members the debris calls.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import metrics.DropReason;
import queries.QueryFunction;

public class EventStore {
    public Clock clock;
    public Config config;

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public void recordDropped(int count, DropReason reason, String transportName) {
    }

    public static Object withCursor(Cursor cursor, RowFunction function) {
        return null;
    }

    public Object runQuery(QueryFunction function) {
        return null;
    }

    public interface Clock {
        long now();
    }

    public static class Config {
        public long maxAgeMs;
    }
}
