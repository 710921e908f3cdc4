/*
 * Implements PatternDao on Room for a table named pattern, whose only written column,
 * pattern_metadata, holds a PatternDotMetadata stored as a string through the shared
 * PatternTypeConverter. Writes are suspend calls: insertPattern and deletePattern each wrap one
 * statement in a transaction on Room's coroutine executor, and createPattern runs the interface's
 * default body inside withTransaction. Reads return LiveData objects that re-run their query
 * whenever the invalidation tracker reports a change to pattern, so observers see inserts and
 * deletes without polling.
 */
package com.telmefen.abcleaner.data.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmefen.abcleaner.data.entities.LockPattern;
import com.telmefen.abcleaner.data.entities.PatternDotMetadata;
import com.telmefen.abcleaner.data.entities.PatternTypeConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PatternDao_Impl implements PatternDao {
  private final RoomDatabase db;

  /**
   * Binds one LockPattern per insert; the INSERT OR REPLACE query replaces an existing row only
   * where a key or unique constraint of the table conflicts.
   */
  private final EntityInsertionAdapter insertionAdapterOfLockPattern;

  /**
   * Used by the insert binding and by getPattern, so a pattern stored by one is read back through
   * the same string form by the other.
   */
  private final PatternTypeConverter patternTypeConverter = new PatternTypeConverter();

  /**
   * Reusable statement handle that must be acquired and released around each use so later
   * deletePattern calls can share it.
   */
  private final SharedSQLiteStatement preparedStmtOfDeletePattern;

  public PatternDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLockPattern = new EntityInsertionAdapter(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Object entity) {
        // Room calls this untyped overload; the cast routes it to the typed bind below.
        bind(statement, (LockPattern) entity);
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pattern` (`pattern_metadata`) VALUES (?)";
      }

      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LockPattern entity) {
        statement.bindString(1, patternTypeConverter.patternToString(entity.getPatternMetadata()));
      }
    };
    this.preparedStmtOfDeletePattern = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM pattern";
        return _query;
      }
    };
  }

  @Override
  public Object createPattern(final LockPattern pattern, final Continuation<? super Unit> $completion) {
    final RoomDatabase database = db;
    // The block receives the inner continuation, so the default body suspends within the same
    // transaction.
    final Function1<Continuation<? super Unit>, Object> transactionBlock =
        innerCompletion -> PatternDao.DefaultImpls.createPattern(PatternDao_Impl.this, pattern, innerCompletion);
    // withTransaction reuses the dispatcher of a running transaction, otherwise starts one on the
    // transaction executor
    return RoomDatabaseKt.withTransaction(database, transactionBlock, $completion);
  }

  @Override
  public Object deletePattern(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the handle goes
        // back even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeletePattern.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfDeletePattern.release(_stmt);
        }

      }
    }, $completion);
  }

  @Override
  public LiveData<LockPattern> getPattern() {
    final String _sql = "SELECT * FROM pattern LIMIT 1";
    // The statement is kept for the life of the LiveData because the callable re-runs on every
    // invalidation; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"pattern"}, new Callable<LockPattern>() {
      @Override
      @Nullable
      public LockPattern call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfPatternMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern_metadata");
          final LockPattern _result;
          // LIMIT 1 gives at most one row; an empty table gives observers a null LockPattern.
          if (_cursor.moveToFirst()) {
            final PatternDotMetadata _tmpPatternMetadata;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPatternMetadata);
            _tmpPatternMetadata = patternTypeConverter.stringToPattern(_tmp);
            _result = new LockPattern(_tmpPatternMetadata);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertPattern(final LockPattern pattern, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfLockPattern.insert(pattern);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<Integer> patternsCount() {
    final String _sql = "SELECT count(*) FROM pattern";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"pattern"}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields one non-null row, so for this query the result is the row
          // count, 0 on an empty table.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
