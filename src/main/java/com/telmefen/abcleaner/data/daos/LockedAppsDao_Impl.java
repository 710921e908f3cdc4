/*
 * Implements LockedAppsDao over a Room database whose locked_app table holds a packageName column.
 * Each write runs through CoroutinesRoom.execute, inside a transaction begun and ended around a
 * single adapter call or statement, so a write that throws is rolled back. Reads map each cursor
 * row to a LockedApp holding only its package name. The constructor builds insert and delete
 * adapters and two shared delete statements once, and later calls reuse them; shared statements
 * are acquired and released on each call. getLockedApps returns a Flow that re-runs its query
 * whenever locked_app changes, while getLockedAppsSync runs the query once.
 */
package com.telmefen.abcleaner.data.daos;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

import com.telmefen.abcleaner.data.entities.LockedApp;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class LockedAppsDao_Impl implements LockedAppsDao {
    /**
     * Every adapter, shared statement, transaction and query in this class uses this database.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLockedApp;
    private final EntityInsertionAdapter __insertionAdapterOfLockedApp;
    private final SharedSQLiteStatement __preparedStmtOfUnlockAll;
    private final SharedSQLiteStatement __preparedStmtOfUnlockApp;

    public LockedAppsDao_Impl(RoomDatabase database) {
        this.__db = database;
        // INSERT OR REPLACE means a row that would break a uniqueness constraint replaces the
        // existing row instead of failing; only the package name is bound, at index 1.
        this.__insertionAdapterOfLockedApp = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `locked_app` (`packageName`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (LockedApp) entity);
            }

            public void bind(SupportSQLiteStatement statement, LockedApp lockedApp) {
                statement.bindString(1, lockedApp.getPackageName());
            }
        };
        // Rows are matched by package name alone, so any LockedApp carrying the same name deletes
        // that row, and a name with no row deletes nothing.
        this.__deletionAdapterOfLockedApp = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `locked_app` WHERE `packageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (LockedApp) entity);
            }

            public void bind(SupportSQLiteStatement statement, LockedApp lockedApp) {
                statement.bindString(1, lockedApp.getPackageName());
            }
        };
        // Lets unlockApp(String) delete by name without first building a LockedApp.
        this.__preparedStmtOfUnlockApp = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM locked_app WHERE packageName = ?";
            }
        };
        // Has no WHERE clause and no bind arguments, so one execution removes every row.
        this.__preparedStmtOfUnlockAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM locked_app";
            }
        };
    }

    @Override
    public Object lockApp(final LockedApp lockedApp, Continuation<? super Unit> continuation) {
        // The true argument runs the callable on Room's transaction dispatcher, and the result
        // reaches the caller through the continuation.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                LockedAppsDao_Impl.this.__db.beginTransaction();
                try {
                    LockedAppsDao_Impl.this.__insertionAdapterOfLockedApp.insert(lockedApp);
                    // Marking success before endTransaction commits the insert; if insert throws,
                    // this line is skipped and endTransaction in the finally block rolls back.
                    LockedAppsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LockedAppsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object unlockApp(final LockedApp lockedApp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                LockedAppsDao_Impl.this.__db.beginTransaction();
                try {
                    // A LockedApp with no matching row deletes zero rows and does not throw.
                    LockedAppsDao_Impl.this.__deletionAdapterOfLockedApp.handle(lockedApp);
                    LockedAppsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LockedAppsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object unlockApp(final String packageName, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction starts. The outer
                // finally releases it even if the delete throws, so the next call can reuse it.
                SupportSQLiteStatement acquire = LockedAppsDao_Impl.this.__preparedStmtOfUnlockApp.acquire();
                acquire.bindString(1, packageName);
                try {
                    LockedAppsDao_Impl.this.__db.beginTransaction();
                    try {
                        // The returned row count is ignored: an unknown package name removes zero
                        // rows and still counts as success.
                        acquire.executeUpdateDelete();
                        LockedAppsDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        LockedAppsDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    LockedAppsDao_Impl.this.__preparedStmtOfUnlockApp.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object lockApps(final List<LockedApp> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                LockedAppsDao_Impl.this.__db.beginTransaction();
                try {
                    // Each element is inserted in turn within one transaction, so a failure
                    // partway rolls back the earlier rows too; an empty list commits an empty
                    // transaction.
                    LockedAppsDao_Impl.this.__insertionAdapterOfLockedApp.insert(list);
                    LockedAppsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LockedAppsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object unlockAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = LockedAppsDao_Impl.this.__preparedStmtOfUnlockAll.acquire();
                try {
                    LockedAppsDao_Impl.this.__db.beginTransaction();
                    try {
                        // On an empty table this removes zero rows and completes normally.
                        acquire.executeUpdateDelete();
                        LockedAppsDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        LockedAppsDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    LockedAppsDao_Impl.this.__preparedStmtOfUnlockAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<LockedApp>> getLockedApps() {
        // The 0 is the number of bind arguments, since this query has no placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM locked_app", 0);
        // Query observed on the locked_app table.
        Flow<List<LockedApp>> observedQuery = CoroutinesRoom.createFlow(this.__db, false, new String[]{"locked_app"}, new Callable<List<LockedApp>>() {
            // The Flow may call call() many times, so the query cannot be released after each run;
            // it goes back to Room's pool only when this callable is garbage collected.
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<LockedApp> call() throws Exception {
                // false skips copying the cursor into memory, and null means no cancellation
                // signal is passed.
                Cursor cursor = DBUtil.query(LockedAppsDao_Impl.this.__db, statement, false, null);
                try {
                    // Throws when the column is missing, rather than returning -1 and failing
                    // later on getString.
                    int packageNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    // The list is presized to the row count, so an empty table yields an empty
                    // list, never null.
                    ArrayList<LockedApp> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(packageNameIndex);
                        arrayList.add(new LockedApp(string));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
        return observedQuery;
    }

    @Override
    public Object getLockedAppsSync(Continuation<? super List<LockedApp>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM locked_app", 0);
        // false runs the read outside a transaction, and the CancellationSignal lets the query
        // stop if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<LockedApp>>() {
            @Override
            public List<LockedApp> call() throws Exception {
                Cursor cursor = DBUtil.query(LockedAppsDao_Impl.this.__db, statement, false, null);
                try {
                    int packageNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    ArrayList<LockedApp> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(packageNameIndex);
                        arrayList.add(new LockedApp(string));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Unlike the Flow version, the query is released right after its single run,
                    // which is safe because this callable is executed only once.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list, meaning this DAO declares no type converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
