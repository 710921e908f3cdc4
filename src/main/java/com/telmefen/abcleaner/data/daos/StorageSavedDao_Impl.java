/*
 * Implements StorageSavedDao on Room over the storageSaved table, whose rows carry a timestamp, a
 * work name, a byte count and an id. One Converters instance turns Calendar values into long
 * timestamps and CleanerTool values into names on the way in, and back again on the way out, so
 * the range and exact-time queries compare against the same stored form. Writes run in a
 * transaction on Room's transaction executor; each read runs once with a CancellationSignal and
 * frees its query statement when done.
 */
package com.telmefen.abcleaner.data.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import com.telmefen.abcleaner.data.Converters;
import com.telmefen.abcleaner.data.entities.StorageSavedEvent;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.tools.CleanerTool;

public final class StorageSavedDao_Impl implements StorageSavedDao {
  private final RoomDatabase db;

  /**
   * Writes all four columns; see the query below for how the id is chosen.
   */
  private final EntityInsertionAdapter insertionAdapterOfStorageSavedEvent;

  /**
   * Matches rows by id; update reports how many rows it changed.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapterOfStorageSavedEvent;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  /**
   * Used by both write adapters and every read, so the stored timestamp and work-name formats come
   * from one place.
   */
  private final Converters converters = new Converters();

  public StorageSavedDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfStorageSavedEvent = new EntityInsertionAdapter(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Object entity) {
        bind(statement, (StorageSavedEvent) entity);
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an event built with id 0 is inserted without
        // an explicit id; any other id is written as given and, under OR REPLACE, overwrites a row
        // that conflicts on a key.
        return "INSERT OR REPLACE INTO `storageSaved` (`timestamp`,`workName`,`bytesSaved`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StorageSavedEvent entity) {
        statement.bindLong(1, converters.calendarToTimestamp(entity.getCalendar()));
        statement.bindString(2, converters.workToWorkName(entity.getWorkName()));
        statement.bindLong(3, entity.getBytesSaved());
        statement.bindLong(4, entity.getId());
      }
    };
    this.updateAdapterOfStorageSavedEvent = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Object entity) {
        bind(statement, (StorageSavedEvent) entity);
      }

      @Override
      @NonNull
      public String createQuery() {
        // The id is bound twice, once as the new value and once in the WHERE clause, so the row
        // keeps its id; OR ABORT stops the statement and backs out its changes on a constraint
        // conflict.
        return "UPDATE OR ABORT `storageSaved` SET `timestamp` = ?,`workName` = ?,`bytesSaved` = ?,`id` = ? WHERE `id` = ?";
      }

      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StorageSavedEvent entity) {
        statement.bindLong(1, converters.calendarToTimestamp(entity.getCalendar()));
        statement.bindString(2, converters.workToWorkName(entity.getWorkName()));
        statement.bindLong(3, entity.getBytesSaved());
        statement.bindLong(4, entity.getId());
        statement.bindLong(5, entity.getId());
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM storageSaved";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final StorageSavedEvent storageSavedEvent,
      final Continuation<? super Unit> $completion) {
    // true runs the callable on Room's transaction executor, where the explicit begin and end wrap
    // the single insert.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfStorageSavedEvent.insert(storageSavedEvent);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final StorageSavedEvent storageSavedEvent,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows updated, 0 when no row has the event's id.
          final int _total = updateAdapterOfStorageSavedEvent.handle(storageSavedEvent);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the shared handle
        // is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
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
          preparedStmtOfDeleteAll.release(_stmt);
        }

      }
    }, $completion);
  }

  @Override
  public Object getAllEvents(final Continuation<? super List<StorageSavedEvent>> $completion) {
    final String _sql = "SELECT * FROM storageSaved";
    // Acquired per call and released in the finally below, since this callable runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<StorageSavedEvent>>() {
      @Override
      @NonNull
      public List<StorageSavedEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so SELECT * column order does not matter; a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "workName");
          final int _cursorIndexOfBytesSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesSaved");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count; an empty table returns an empty list, never null.
          final List<StorageSavedEvent> _result = new ArrayList<StorageSavedEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StorageSavedEvent _item;
            final Calendar _tmpCalendar;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            // Inverse of the calendarToTimestamp conversion used when the row was written.
            _tmpCalendar = converters.timestampToCalendar(_tmp);
            final CleanerTool _tmpWork;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfWorkName);
            _tmpWork = converters.workNameToWork(_tmp_1);
            final long _tmpBytesSaved;
            _tmpBytesSaved = _cursor.getLong(_cursorIndexOfBytesSaved);
            final int _tmpId;
            // Read as int to match the int id passed to the StorageSavedEvent constructor.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new StorageSavedEvent(_tmpCalendar,_tmpWork,_tmpBytesSaved,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEventListForInterval(final Calendar startDate, final Calendar endDate,
      final Continuation<? super List<StorageSavedEvent>> $completion) {
    // BETWEEN includes both ends: with a start of 1000 and an end of 2000, rows stamped 1000 and
    // 2000 are returned; a start later than the end yields an empty list.
    final String _sql = "SELECT * FROM storageSaved WHERE timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Both bounds pass through the same converter as stored timestamps, so the comparison is on
    // the stored long form.
    _statement.bindLong(1, converters.calendarToTimestamp(startDate));
    _statement.bindLong(2, converters.calendarToTimestamp(endDate));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<StorageSavedEvent>>() {
      @Override
      @NonNull
      public List<StorageSavedEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "workName");
          final int _cursorIndexOfBytesSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesSaved");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<StorageSavedEvent> _result = new ArrayList<StorageSavedEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StorageSavedEvent _item;
            final Calendar _tmpCalendar;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            _tmpCalendar = converters.timestampToCalendar(_tmp);
            final CleanerTool _tmpWork;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfWorkName);
            _tmpWork = converters.workNameToWork(_tmp_1);
            final long _tmpBytesSaved;
            _tmpBytesSaved = _cursor.getLong(_cursorIndexOfBytesSaved);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new StorageSavedEvent(_tmpCalendar,_tmpWork,_tmpBytesSaved,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEventForTime(final Calendar date, final Continuation<? super StorageSavedEvent> $completion) {
    // Exact equality on the converted timestamp: only an event written from a Calendar that
    // converts to the same long matches.
    final String _sql = "SELECT * FROM storageSaved WHERE timestamp = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, converters.calendarToTimestamp(date));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<StorageSavedEvent>() {
      @Override
      @Nullable
      public StorageSavedEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "workName");
          final int _cursorIndexOfBytesSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesSaved");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final StorageSavedEvent _result;
          // Only the first matching row is read; with no match the call resumes with null.
          if (_cursor.moveToFirst()) {
            final Calendar _tmpCalendar;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            _tmpCalendar = converters.timestampToCalendar(_tmp);
            final CleanerTool _tmpWork;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfWorkName);
            _tmpWork = converters.workNameToWork(_tmp_1);
            final long _tmpBytesSaved;
            _tmpBytesSaved = _cursor.getLong(_cursorIndexOfBytesSaved);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new StorageSavedEvent(_tmpCalendar,_tmpWork,_tmpBytesSaved,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
