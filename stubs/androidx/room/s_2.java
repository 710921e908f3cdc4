// Stand-in for Room's InvalidationTracker under an R8 name (not in the real artifact, whose members are internal).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class s_2 {
    public Db a;
    public final AtomicBoolean f = new AtomicBoolean(false);
    public SupportSQLiteStatement h;
    public final List<Object> k = new ArrayList<>();

    public boolean c() {
        return false;
    }

    // The RoomDatabase members that the tracker reaches (internal in the real artifact).
    public static class Db {
        private final Lock closeLock = new ReentrantLock();
        public Object openHelper;

        public Lock getCloseLock$room_runtime_release() {
            return closeLock;
        }

        public boolean inTransaction() {
            return false;
        }

        public Object getOpenHelper() {
            return openHelper;
        }

        public android.database.Cursor query(Object query) {
            return null;
        }
    }
}
