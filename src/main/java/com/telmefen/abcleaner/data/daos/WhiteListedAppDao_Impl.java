/*
 * Room's implementation of WhiteListedAppDao. Writes are suspend calls that run a compiled insert,
 * delete or clear statement through CoroutinesRoom.execute. Reads share one SELECT and come in
 * three shapes: a LiveData and a Flow that re-run the query whenever the invalidation tracker
 * reports a change to white_listed_app, and a one-shot suspend read. All three reads map rows
 * through readAll.
 */
package com.telmefen.abcleaner.data.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmefen.abcleaner.data.entities.WhiteListedApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes the `white_listed_app` table, keyed by package name. Every write runs inside
 * its own transaction.
 */
public final class WhiteListedAppDao_Impl implements WhiteListedAppDao {
  /**
   * The database that every adapter and statement below is bound to; its transactions wrap each
   * write.
   */
  private final RoomDatabase db;

  /**
   * Compiled once here and shared by both addToWhiteList overloads.
   */
  private final EntityInsertionAdapter insertionAdapterOfWhiteListedApp;

  private final EntityDeletionOrUpdateAdapter deletionAdapterOfWhiteListedApp;

  /**
   * One reusable compiled statement; each use must pair acquire with release so later calls can
   * take it again.
   */
  private final SharedSQLiteStatement preparedStmtOfClearWhiteList;

  public WhiteListedAppDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfWhiteListedApp = new EntityInsertionAdapter(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Object entity) {
        // Room's adapter calls this untyped overload, so the cast forwards to the typed bind
        // below; any other entity type fails with ClassCastException.
        bind(statement, (WhiteListedApp) entity);
      }

      @Override
      @NonNull
      public String createQuery() {
        // Adding a package that is already listed replaces its row instead of failing.
        return "INSERT OR REPLACE INTO `white_listed_app` (`packageName`) VALUES (?)";
      }

      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WhiteListedApp entity) {
        // Placeholder indexes are 1-based, so 1 fills the single ? of the query.
        statement.bindString(1, entity.getPackageName());
      }
    };
    this.deletionAdapterOfWhiteListedApp = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Object entity) {
        bind(statement, (WhiteListedApp) entity);
      }

      @Override
      @NonNull
      public String createQuery() {
        // Only the package name is bound, so the row is matched by that key alone; deleting a
        // package that is not listed removes zero rows without error.
        return "DELETE FROM `white_listed_app` WHERE `packageName` = ?";
      }

      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WhiteListedApp entity) {
        statement.bindString(1, entity.getPackageName());
      }
    };
    this.preparedStmtOfClearWhiteList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        return "DELETE FROM white_listed_app";
      }
    };
  }

  @Override
  public Object addToWhiteList(final WhiteListedApp whiteListedApp,
      final Continuation<? super Unit> $completion) {
    // The Object return type comes from compiling a suspend function: it holds either Unit or the
    // coroutine-suspended marker. The true argument runs the callable on Room's transaction
    // executor.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfWhiteListedApp.insert(whiteListedApp);
          // Only a call reached before endTransaction commits; if insert throws, endTransaction
          // rolls the row back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addToWhiteList(final List<WhiteListedApp> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All rows go in under one transaction, so a failure part way leaves none of them. An
          // empty list inserts nothing and still commits.
          insertionAdapterOfWhiteListedApp.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object removeFromWhiteList(final WhiteListedApp whiteListedApp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfWhiteListedApp.handle(whiteListedApp);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearWhiteList(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken before the transaction opens and released in the outer finally,
        // so it returns to the pool even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfClearWhiteList.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfClearWhiteList.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<WhiteListedApp>> getWhiteListedAppsLiveData() {
    // One query object is acquired per call and reused on every re-run of the LiveData, so it is
    // released only in finalize, once the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM white_listed_app", 0);
    // The table-name array is what ties re-runs to changes; false means each run is not wrapped in
    // a transaction.
    return db.getInvalidationTracker().createLiveData(new String[] {"white_listed_app"}, false,
        new Callable<List<WhiteListedApp>>() {
      @Override
      public List<WhiteListedApp> call() throws Exception {
        return readAll(DBUtil.query(db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<WhiteListedApp>> getWhiteListedApps() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM white_listed_app", 0);
    // Works like the LiveData read, with the same deferred release of the shared query.
    return CoroutinesRoom.createFlow(db, false, new String[] {"white_listed_app"},
        new Callable<List<WhiteListedApp>>() {
      @Override
      public List<WhiteListedApp> call() throws Exception {
        return readAll(DBUtil.query(db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getWhiteListedAppsSync(final Continuation<? super List<WhiteListedApp>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM white_listed_app", 0);
    // The new CancellationSignal lets cancelling the calling coroutine abort the running query.
    return CoroutinesRoom.execute(db, false, new CancellationSignal(),
        new Callable<List<WhiteListedApp>>() {
      @Override
      public List<WhiteListedApp> call() throws Exception {
        try {
          return readAll(DBUtil.query(db, _statement, false, null));
        } finally {
          // This query runs once, so it is released right after that run instead of in finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads every row of the cursor and closes it. An empty table gives an empty list.
   */
  private static List<WhiteListedApp> readAll(final Cursor _cursor) {
    try {
      // Throws if the result has no packageName column, rather than reading a wrong index.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      // Presized with the row count to avoid regrowing the list.
      final List<WhiteListedApp> _result = new ArrayList<WhiteListedApp>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new WhiteListedApp(_cursor.getString(_cursorIndexOfPackageName)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The only column is a plain string, so no type converters are needed.
    return Collections.emptyList();
  }
}
