/*
 * Stores and reads telemetry rows (timestamp, position, speed, heading, GPS flag, GPRS text,
 * battery level) in a SQLite table through Room, with the timestamp as the key that deletes and
 * updates match on. The constructor builds three statement adapters that all write methods share:
 * insert skips conflicting rows, while delete and update match on timestamp. Each blocking write
 * runs inside a transaction on __db that commits only after setTransactionSuccessful, so an
 * exception rolls back the whole call, including every element of a list. Reads take a pooled
 * query, map each cursor row back into a TelemetryRecord, convert the timestamp through
 * MxTypeConverters and the GPS flag from an integer, and release the query in finally.
 */
package com.dalmerio.mc.client.android.db.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmerio.mc.client.android.db.room.MxTypeConverters;
import com.dalmerio.mc.client.android.http.model.TelemetryRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TelemetryDao_Impl extends TelemetryDao {
  // The database that every adapter and query here runs against; its beginTransaction,
  // setTransactionSuccessful and endTransaction calls bracket each write.
  private final RoomDatabase __db;

  // Shared by both insert overloads; the compiled statement is reused, so bind must set all eight
  // placeholders on every call.
  private final EntityInsertionAdapter<TelemetryRecord> __insertionAdapterOfTelemetryRecord;

  // Shared by both delete overloads; it binds only the timestamp, so the record's other fields
  // play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<TelemetryRecord> __deletionAdapterOfTelemetryRecord;

  // Shared by the update and updateSuspend overloads; it fills nine placeholders, eight SET values
  // plus the WHERE key.
  private final EntityDeletionOrUpdateAdapter<TelemetryRecord> __updateAdapterOfTelemetryRecord;

  // Builds the three write adapters once; every write method reuses them, so each createQuery
  // string and its bind indexes must stay in step.
  public TelemetryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTelemetryRecord = new EntityInsertionAdapter<TelemetryRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes a row that breaks a constraint, such as a repeated timestamp key, be
        // skipped instead of throwing. The column order here fixes placeholder indexes 1 to 8 in
        // bind below.
        return "INSERT OR IGNORE INTO `TelemetryRecord` (`timestamp`,`latitude`,`longitude`,`speed`,`heading`,`gpsAvailable`,`gprsConnected`,`batteryLevel`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TelemetryRecord entity) {
        // MxTypeConverters turns the Date into a Long; a null result binds SQL NULL rather than a
        // number.
        final Long _tmpTimestamp = MxTypeConverters.dateToTimestamp(entity.getTimestamp());
        if (_tmpTimestamp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmpTimestamp);
        }
        // Each boxed field is null-checked before binding, because unboxing a null Double for
        // bindDouble would throw NullPointerException.
        if (entity.getLatitude() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLongitude());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getSpeed());
        }
        if (entity.getHeading() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getHeading());
        }
        // The Boolean is stored as an integer: true binds 1, false binds 0 and null binds NULL, so
        // all three states stay distinct.
        final Integer _tmp;
        if (entity.getGpsAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getGpsAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // Text column, bound as a string or as NULL when absent.
        if (entity.getGprsConnected() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGprsConnected());
        }
        if (entity.getBatteryLevel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getBatteryLevel());
        }
      }
    };
    this.__deletionAdapterOfTelemetryRecord = new EntityDeletionOrUpdateAdapter<TelemetryRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on timestamp alone; if the key converts to null, NULL is bound and `timestamp =
        // NULL` is never true in SQL, so no row is deleted.
        return "DELETE FROM `TelemetryRecord` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TelemetryRecord entity) {
        final Long _tmpTimestamp = MxTypeConverters.dateToTimestamp(entity.getTimestamp());
        if (_tmpTimestamp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmpTimestamp);
        }
      }
    };
    this.__updateAdapterOfTelemetryRecord = new EntityDeletionOrUpdateAdapter<TelemetryRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which leaves the surrounding transaction
        // unmarked so it rolls back. The timestamp is both a SET value and the WHERE key, so an
        // update rewrites the other columns but cannot move a row to a new timestamp.
        return "UPDATE OR ABORT `TelemetryRecord` SET `timestamp` = ?,`latitude` = ?,`longitude` = ?,`speed` = ?,`heading` = ?,`gpsAvailable` = ?,`gprsConnected` = ?,`batteryLevel` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TelemetryRecord entity) {
        // Slots 1 to 8 repeat the insert binding exactly, with the same null and boolean rules.
        final Long _tmpTimestamp = MxTypeConverters.dateToTimestamp(entity.getTimestamp());
        if (_tmpTimestamp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmpTimestamp);
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLongitude());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getSpeed());
        }
        if (entity.getHeading() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getHeading());
        }
        final Integer _tmp;
        if (entity.getGpsAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getGpsAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getGprsConnected() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGprsConnected());
        }
        if (entity.getBatteryLevel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getBatteryLevel());
        }
        // The key is converted again for slot 9, the WHERE match, and always equals slot 1; a
        // timestamp converting to 5000 binds 5000 in both places, so the row keeps its key.
        final Long _tmpTimestamp_1 = MxTypeConverters.dateToTimestamp(entity.getTimestamp());
        if (_tmpTimestamp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmpTimestamp_1);
        }
      }
    };
  }

  // Reads every row with no filter and no ORDER BY, so the row order is whatever SQLite returns.
  @NonNull
  @Override
  public List<TelemetryRecord> getAll() {
    // The query object comes from a shared pool with zero arguments; it is released only after the
    // cursor closes, in finally, so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TelemetryRecord", 0);
    // Fails fast when called inside a coroutine-based transaction, where this blocking read is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor first and null passes no cancellation signal, so
    // rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query; a missing column throws
      // IllegalArgumentException before any row is read, which exposes a schema mismatch early.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfGpsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsAvailable");
      final int _cursorIndexOfGprsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "gprsConnected");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      // Capacity is preset to the row count so adding rows never grows the list; an empty table
      // gives an empty list, never null.
      final List<TelemetryRecord> _result = new ArrayList<TelemetryRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TelemetryRecord _item;
        final Date _tmpTimestamp;
        final Long _tmp;
        // getLong returns a primitive and cannot report NULL, so isNull is checked first so that a
        // missing timestamp reaches fromTimestamp as null.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = MxTypeConverters.fromTimestamp(_tmp);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        final Double _tmpHeading;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmpHeading = null;
        } else {
          _tmpHeading = _cursor.getDouble(_cursorIndexOfHeading);
        }
        final Boolean _tmpGpsAvailable;
        final Integer _tmp_1;
        // Any nonzero stored integer reads as true: 1 gives true, 0 gives false and NULL gives
        // null.
        if (_cursor.isNull(_cursorIndexOfGpsAvailable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGpsAvailable);
        }
        if (_tmp_1 == null) {
          _tmpGpsAvailable = null;
        } else {
          _tmpGpsAvailable = _tmp_1 != 0;
        }
        final String _tmpGprsConnected;
        // getString returns an object, so this column needs no separate isNull check to come back
        // as null.
        _tmpGprsConnected = _cursor.getString(_cursorIndexOfGprsConnected);
        final Double _tmpBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
          _tmpBatteryLevel = null;
        } else {
          _tmpBatteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
        }
        // The constructor arguments must follow this order; swapping two Double values such as
        // latitude and longitude would still compile and silently misplace the data.
        _item = new TelemetryRecord(_tmpTimestamp,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpHeading,_tmpGpsAvailable,_tmpGprsConnected,_tmpBatteryLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the statement is released, on normal return and on exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same unfiltered query and row mapping as getAll and blocks the calling thread until
  // every row is read.
  @NonNull
  @Override
  public List<TelemetryRecord> getAllSync() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TelemetryRecord", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfGpsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsAvailable");
      final int _cursorIndexOfGprsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "gprsConnected");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final List<TelemetryRecord> _result = new ArrayList<TelemetryRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TelemetryRecord _item;
        final Date _tmpTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = MxTypeConverters.fromTimestamp(_tmp);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        final Double _tmpHeading;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmpHeading = null;
        } else {
          _tmpHeading = _cursor.getDouble(_cursorIndexOfHeading);
        }
        final Boolean _tmpGpsAvailable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGpsAvailable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGpsAvailable);
        }
        if (_tmp_1 == null) {
          _tmpGpsAvailable = null;
        } else {
          _tmpGpsAvailable = _tmp_1 != 0;
        }
        final String _tmpGprsConnected;
        _tmpGprsConnected = _cursor.getString(_cursorIndexOfGprsConnected);
        final Double _tmpBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
          _tmpBatteryLevel = null;
        } else {
          _tmpBatteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
        }
        _item = new TelemetryRecord(_tmpTimestamp,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpHeading,_tmpGpsAvailable,_tmpGprsConnected,_tmpBatteryLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  @Override
  public List<TelemetryRecord> getTelemetryBeforeDateSync(final long date) {
    // The bound is inclusive: with date 1000, rows stored as 999 and 1000 are returned and 1001 is
    // not. Rows with a NULL timestamp never match, because a comparison with NULL is not true. The
    // argument must use the same units that dateToTimestamp stores.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TelemetryRecord WHERE timestamp <= ?", 1);
    int _argIndex = 1;
    // Index 1 is the only placeholder declared in acquire.
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfGpsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsAvailable");
      final int _cursorIndexOfGprsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "gprsConnected");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final List<TelemetryRecord> _result = new ArrayList<TelemetryRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TelemetryRecord _item;
        final Date _tmpTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = MxTypeConverters.fromTimestamp(_tmp);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        final Double _tmpHeading;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmpHeading = null;
        } else {
          _tmpHeading = _cursor.getDouble(_cursorIndexOfHeading);
        }
        final Boolean _tmpGpsAvailable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGpsAvailable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGpsAvailable);
        }
        if (_tmp_1 == null) {
          _tmpGpsAvailable = null;
        } else {
          _tmpGpsAvailable = _tmp_1 != 0;
        }
        final String _tmpGprsConnected;
        _tmpGprsConnected = _cursor.getString(_cursorIndexOfGprsConnected);
        final Double _tmpBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
          _tmpBatteryLevel = null;
        } else {
          _tmpBatteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
        }
        _item = new TelemetryRecord(_tmpTimestamp,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpHeading,_tmpGpsAvailable,_tmpGprsConnected,_tmpBatteryLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns nothing, so a record whose timestamp matches no row passes silently. The delete runs
  // in its own transaction and rolls back if handle throws.
  @Override
  public void delete(@NonNull final TelemetryRecord telemetryRecord) {
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only when setTransactionSuccessful has run, so an exception thrown
    // before that point rolls the work back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfTelemetryRecord.handle(telemetryRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rowid from insertAndReturnId; under OR IGNORE a conflicting record inserts nothing
  // and leaves the existing row unchanged.
  @Override
  public long insert(@NonNull final TelemetryRecord telemetryRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTelemetryRecord.insertAndReturnId(telemetryRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row whose timestamp matches; a record with no matching row changes nothing and
  // raises no error.
  @Override
  public void update(@NonNull final TelemetryRecord telemetryRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTelemetryRecord.handle(telemetryRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // CoroutinesRoom.execute with true runs the callable inside a transaction for the coroutine
  // caller. The returned Object is either the Unit result or Kotlin's suspension marker.
  @Override
  public Object updateSuspend(final TelemetryRecord record,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The inner begin and end still require an explicit success mark, so a throw from handle
        // rolls back before the caller sees the exception.
        __db.beginTransaction();
        try {
          __updateAdapterOfTelemetryRecord.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Wraps the superclass upsert in one transaction, so writes it makes through __db nest inside
  // and an exception from any of them undoes them all. Unlike the other blocking writes, it does
  // not call assertNotSuspendingTransaction.
  @Override
  public void upsert(@NonNull final TelemetryRecord record) {
    __db.beginTransaction();
    try {
      super.upsert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List variant: handleMultiple updates the records in order inside one transaction, so a
  // constraint failure on any record also undoes the earlier ones.
  @Override
  public Object updateSuspend(final List<? extends TelemetryRecord> records,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        __db.beginTransaction();
        try {
          __updateAdapterOfTelemetryRecord.handleMultiple(records);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transaction wrapping as the single-record upsert: the whole list commits or none of it
  // does.
  @Override
  public void upsert(@NonNull final List<? extends TelemetryRecord> records) {
    __db.beginTransaction();
    try {
      super.upsert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each record's timestamp is bound and executed in turn; records with no matching row are
  // skipped without error, and an empty list commits an empty transaction.
  @Override
  public void delete(@NonNull final List<? extends TelemetryRecord> telemetryRecords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTelemetryRecord.handleMultiple(telemetryRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per input record in input order; an exception on any record rolls back the
  // whole list.
  @Override
  public List<Long> insert(@NonNull final List<? extends TelemetryRecord> telemetryRecords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTelemetryRecord.insertAndReturnIdsList(telemetryRecords);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each record by its timestamp inside one transaction; records with no matching row
  // change nothing, and any constraint failure rolls back the whole list.
  @Override
  public void update(@NonNull final List<? extends TelemetryRecord> telemetryRecords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTelemetryRecord.handleMultiple(telemetryRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
