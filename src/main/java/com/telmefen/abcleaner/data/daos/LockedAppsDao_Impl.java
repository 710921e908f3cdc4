package com.telmefen.abcleaner.data.daos;

import L1.f_2;

import M9.x_2;

import Q9.d_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.G_2;
import androidx.room.K_2;
import androidx.room.j;
import androidx.room.k_2;
import androidx.room.z_2;

import b5.a_2;

import com.telmefen.abcleaner.data.entities.LockedApp;

import d2.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.flow.i_2;

/**
 * Every write below runs inside its own transaction. The package name is the only column bound or
 * matched, so it is what identifies a locked app.
 */
public final class LockedAppsDao_Impl implements LockedAppsDao {
    private final z_2 __db;
    private final j __deletionAdapterOfLockedApp;
    private final k_2 __insertionAdapterOfLockedApp;
    private final K_2 __preparedStmtOfUnlockAll;
    private final K_2 __preparedStmtOfUnlockApp;

    public LockedAppsDao_Impl(z_2 database) {
        this.__db = database;
        this.__insertionAdapterOfLockedApp = new k_2(database) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique key is replaced instead of failing the insert,
                // so locking an app twice does not throw.
                return "INSERT OR REPLACE INTO `locked_app` (`packageName`) VALUES (?)";
            }

            @Override
            public void bind(f_2 statement, Object entity) {
                bind(statement, (LockedApp) entity);
            }

            public void bind(f_2 statement, LockedApp lockedApp) {
                // Placeholder indexes start at 1, and this statement has exactly one.
                statement.h(1, lockedApp.getPackageName());
            }
        };
        this.__deletionAdapterOfLockedApp = new j(database) {
            @Override
            public String createQuery() {
                // Deletes by the entity's package name. A package with no row deletes nothing and
                // does not fail.
                return "DELETE FROM `locked_app` WHERE `packageName` = ?";
            }

            @Override
            public void bind(f_2 statement, Object entity) {
                bind(statement, (LockedApp) entity);
            }

            public void bind(f_2 statement, LockedApp lockedApp) {
                statement.h(1, lockedApp.getPackageName());
            }
        };
        this.__preparedStmtOfUnlockApp = new K_2(database) {
            @Override
            public String createQuery() {
                // Same delete as the adapter above, but keyed by a plain string so callers need no
                // LockedApp instance.
                return "DELETE FROM locked_app WHERE packageName = ?";
            }
        };
        this.__preparedStmtOfUnlockAll = new K_2(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM locked_app";
            }
        };
    }

    @Override
    public Object lockApp(final LockedApp lockedApp, d_2<? super x_2> continuation) {
        return h2.f_2.S(this.__db, new Callable<x_2>() {
            @Override
            public x_2 call() throws Exception {
                LockedAppsDao_Impl.this.__db.beginTransaction();
                try {
                    LockedAppsDao_Impl.this.__insertionAdapterOfLockedApp.insert(lockedApp);
                    // Reached only if the insert succeeds. An exception skips it, so
                    // endTransaction runs without the transaction being marked successful.
                    LockedAppsDao_Impl.this.__db.setTransactionSuccessful();
                    return x_2.a;
                } finally {
                    LockedAppsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object unlockApp(final LockedApp lockedApp, d_2<? super x_2> continuation) {
        return h2.f_2.S(this.__db, new Callable<x_2>() {
            @Override
            public x_2 call() throws Exception {
                LockedAppsDao_Impl.this.__db.beginTransaction();
                try {
                    LockedAppsDao_Impl.this.__deletionAdapterOfLockedApp.handle(lockedApp);
                    LockedAppsDao_Impl.this.__db.setTransactionSuccessful();
                    return x_2.a;
                } finally {
                    LockedAppsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object unlockApp(final String str, d_2<? super x_2> continuation) {
        return h2.f_2.S(this.__db, new Callable<x_2>() {
            @Override
            public x_2 call() throws Exception {
                f_2 acquire = LockedAppsDao_Impl.this.__preparedStmtOfUnlockApp.acquire();
                // Bound before the try, but the outer finally still returns the statement even if
                // the transaction throws.
                acquire.h(1, str);
                try {
                    LockedAppsDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.B();
                        LockedAppsDao_Impl.this.__db.setTransactionSuccessful();
                        return x_2.a;
                    } finally {
                        LockedAppsDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Releases on every path so the shared prepared statement can be acquired
                    // again.
                    LockedAppsDao_Impl.this.__preparedStmtOfUnlockApp.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object lockApps(final List<LockedApp> list, d_2<? super x_2> continuation) {
        return h2.f_2.S(this.__db, new Callable<x_2>() {
            @Override
            public x_2 call() throws Exception {
                LockedAppsDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole list goes through one transaction, so a failure partway through
                    // leaves none of its rows marked successful.
                    LockedAppsDao_Impl.this.__insertionAdapterOfLockedApp.insert(list);
                    LockedAppsDao_Impl.this.__db.setTransactionSuccessful();
                    return x_2.a;
                } finally {
                    LockedAppsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object unlockAll(d_2<? super x_2> continuation) {
        return h2.f_2.S(this.__db, new Callable<x_2>() {
            @Override
            public x_2 call() throws Exception {
                // Nothing is bound because the statement has no placeholders. It clears every
                // locked app.
                f_2 acquire = LockedAppsDao_Impl.this.__preparedStmtOfUnlockAll.acquire();
                try {
                    LockedAppsDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.B();
                        LockedAppsDao_Impl.this.__db.setTransactionSuccessful();
                        return x_2.a;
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
    public i_2 getLockedApps() {
        // This statement is shared by every run of the callable below, so it cannot be released
        // after a single query.
        final G_2 statement = G_2.a(0, "SELECT * FROM locked_app");
        // Query observed on the locked_app table.
        androidx.room.f_2 observedQuery = new androidx.room.f_2(this.__db, new String[]{"locked_app"}, new Callable<List<LockedApp>>() {
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<LockedApp> call() throws Exception {
                Cursor cursor = a_2.i0(LockedAppsDao_Impl.this.__db, statement);
                try {
                    // The column index is resolved once per run and reused for every row.
                    int packageNameIndex = androidx.appcompat.app.a_2.B(cursor, "packageName");
                    // Capacity matches the row count. An empty table yields an empty list, never
                    // null.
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
        }, null);
        return new g_2(observedQuery, 2);
    }

    @Override
    public Object getLockedAppsSync(d_2<? super List<LockedApp>> continuation) {
        final G_2 statement = G_2.a(0, "SELECT * FROM locked_app");
        return h2.f_2.R(this.__db, new CancellationSignal(), new Callable<List<LockedApp>>() {
            @Override
            public List<LockedApp> call() throws Exception {
                Cursor cursor = a_2.i0(LockedAppsDao_Impl.this.__db, statement);
                try {
                    int packageNameIndex = androidx.appcompat.app.a_2.B(cursor, "packageName");
                    ArrayList<LockedApp> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(packageNameIndex);
                        arrayList.add(new LockedApp(string));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Unlike the observed query, this statement serves a single run, so it is
                    // released right after the cursor closes.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * The table has only a String column, so no type converters are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
