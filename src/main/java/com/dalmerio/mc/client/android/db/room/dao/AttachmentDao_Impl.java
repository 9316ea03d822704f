/*
 * Room-generated DAO that maps AttachmentEntity objects to the AttachmentEntity table. The
 * constructor builds three statement adapters, which bind an entity's fields to INSERT OR IGNORE,
 * DELETE by name and UPDATE OR ABORT by name. Every read turns result rows back into entities
 * through __entityCursorConverter_AttachmentEntity. Reads come either as LiveData that re-queries
 * whenever the table changes, or as blocking calls guarded by Room's
 * assertNotSuspendingTransaction. Blocking writes run the same guard and then wrap the adapter
 * call in begin, setTransactionSuccessful and end, so a throw rolls back. The suspend updates hand
 * the same work to CoroutinesRoom, and upsert wraps the base class logic in a transaction.
 */
package com.dalmerio.mc.client.android.db.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmerio.mc.client.android.db.room.MxTypeConverters;
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Persists AttachmentEntity rows, the photos known for an order, keyed by name (the photo file
 * path). Each write runs in its own transaction.
 */
public final class AttachmentDao_Impl extends AttachmentDao {
  /**
   * Shared by all adapters and queries; every transaction and every table-change notification goes
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * The three adapters are created once in the constructor and reused by every call, each around
   * the SQL its createQuery returns.
   */
  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> __deletionAdapterOfAttachmentEntity;

  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> __updateAdapterOfAttachmentEntity;

  public AttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a row that would break a key or uniqueness constraint is skipped without
        // error, and insertAndReturnId then gives -1 instead of a row id.
        return "INSERT OR IGNORE INTO `AttachmentEntity` (`orderReference`,`name`,`visualName`,`isThumbUploaded`,`comment`,`date`,`thumbFileName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        if (value.getOrderReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderReference());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getVisualName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisualName());
        }
        // The nullable Boolean is stored as 1, 0 or NULL, so "unknown" stays distinct from false.
        final Integer _tmp = value.isThumbUploaded() == null ? null : (value.isThumbUploaded() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        // The Date is stored as whatever Long MxTypeConverters.dateToTimestamp returns; a null
        // result is bound as NULL.
        final Long _tmp_1 = MxTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getThumbFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbFileName());
        }
      }
    };
    this.__deletionAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the name is bound. With a null name the test name = NULL is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `AttachmentEntity` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    this.__updateAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation throws. The enclosing transaction then ends without
        // setTransactionSuccessful, so the whole write rolls back.
        return "UPDATE OR ABORT `AttachmentEntity` SET `orderReference` = ?,`name` = ?,`visualName` = ?,`isThumbUploaded` = ?,`comment` = ?,`date` = ?,`thumbFileName` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        if (value.getOrderReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderReference());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getVisualName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisualName());
        }
        final Integer _tmp = value.isThumbUploaded() == null ? null : (value.isThumbUploaded() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        final Long _tmp_1 = MxTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getThumbFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbFileName());
        }
        // Position 8 is the WHERE key and binds the same getName() as position 2, so an update can
        // never rename a row. An entity whose name matches no row changes nothing.
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
      }
    };
  }

  @Override
  public LiveData<List<AttachmentEntity>> getAttachments(final String orderReference) {
    // A null orderReference binds NULL, which matches no row, so the list is empty.
    final String _sql = "SELECT * FROM AttachmentEntity WHERE orderReference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (orderReference == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, orderReference);
    }
    // Observers get a fresh list each time Room sees the AttachmentEntity table change; false
    // means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AttachmentEntity"}, false, new Callable<List<AttachmentEntity>>() {
      @Override
      public List<AttachmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount() presizes the list. Row order is whatever SQLite returns, because the query
          // has no ORDER BY.
          final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_AttachmentEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is collected, because the LiveData may
        // re-run it after every table change.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getAttachmentsSize(final String orderReference) {
    // COUNT(*) always yields exactly one non-null row, so this emits the number of matching rows:
    // 0 when there are none or when orderReference is null.
    final String _sql = "SELECT COUNT(*) FROM AttachmentEntity WHERE orderReference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (orderReference == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, orderReference);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"AttachmentEntity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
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
  public AttachmentEntity getAttachmentSync(final String name) {
    final String _sql = "SELECT * FROM AttachmentEntity WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // This read blocks the caller's thread; Room's check throws if it is reached from a context
    // inherited from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row gives null. If several rows match, only the first is used.
      final AttachmentEntity _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_AttachmentEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally because this statement runs only once, unlike the statements held by
      // the LiveData queries.
      _statement.release();
    }
  }

  @Override
  public AttachmentEntity getAttachmentByVisualNameSync(final String visualName) {
    // visualName is matched exactly. It is not the column that update and delete key on.
    final String _sql = "SELECT * FROM AttachmentEntity WHERE visualName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (visualName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, visualName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row gives null. If several rows match, only the first is used.
      final AttachmentEntity _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_AttachmentEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final AttachmentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of rows deleted, which is dropped here; deleting an entity that
      // has no matching row is not an error.
      __deletionAdapterOfAttachmentEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final AttachmentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfAttachmentEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AttachmentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAttachmentEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends AttachmentEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if any delete throws, none of the deletes is kept.
      __deletionAdapterOfAttachmentEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends AttachmentEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order, with -1 for each entry that OR IGNORE skipped; an empty input
      // returns an empty list.
      List<Long> _result = __insertionAdapterOfAttachmentEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends AttachmentEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure on any entity throws before setTransactionSuccessful, so all earlier
      // updates in the list roll back.
      __updateAdapterOfAttachmentEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final AttachmentEntity entity,
      Continuation<? super Unit> continuation) {
    // Returns Object because this is the JVM form of a Kotlin suspend function. true makes
    // CoroutinesRoom run the callable on Room's transaction executor rather than the caller's
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No assertNotSuspendingTransaction here, because CoroutinesRoom already chose the thread;
        // the update still commits or rolls back as a unit.
        __db.beginTransaction();
        try {
          __updateAdapterOfAttachmentEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSuspend(final List<? extends AttachmentEntity> entities,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every entity is updated in one transaction, and all of them roll back together if any
          // update throws.
          __updateAdapterOfAttachmentEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void upsert(final AttachmentEntity entity) {
    // Whatever AttachmentDao.upsert writes runs inside this transaction, so it all commits
    // together or not at all.
    __db.beginTransaction();
    try {
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends AttachmentEntity> entities) {
    __db.beginTransaction();
    try {
      super.upsert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the row under the cursor; columns are looked up by name, and an absent one reads as null.
   */
  private AttachmentEntity __entityCursorConverter_AttachmentEntity(Cursor cursor) {
    // Column indices are looked up again for each row, so the converter fits any SELECT shape at
    // the cost of seven lookups per row.
    final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndex(cursor, "orderReference");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfVisualName = CursorUtil.getColumnIndex(cursor, "visualName");
    final int _cursorIndexOfIsThumbUploaded = CursorUtil.getColumnIndex(cursor, "isThumbUploaded");
    final int _cursorIndexOfComment = CursorUtil.getColumnIndex(cursor, "comment");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfThumbFileName = CursorUtil.getColumnIndex(cursor, "thumbFileName");
    final String _tmpOrderReference = _cursorIndexOfOrderReference == -1 ? null : cursor.getString(_cursorIndexOfOrderReference);
    final String _tmpName = _cursorIndexOfName == -1 ? null : cursor.getString(_cursorIndexOfName);
    final String _tmpVisualName = _cursorIndexOfVisualName == -1 ? null : cursor.getString(_cursorIndexOfVisualName);
    final Boolean _tmpIsThumbUploaded;
    // Any nonzero integer reads as true, so a stored 2 becomes true and a stored 0 becomes false.
    if (_cursorIndexOfIsThumbUploaded == -1 || cursor.isNull(_cursorIndexOfIsThumbUploaded)) {
      _tmpIsThumbUploaded = null;
    } else {
      _tmpIsThumbUploaded = cursor.getInt(_cursorIndexOfIsThumbUploaded) != 0;
    }
    final String _tmpComment = _cursorIndexOfComment == -1 ? null : cursor.getString(_cursorIndexOfComment);
    final Long _tmp;
    // The Long is read only when the column is present and non-null.
    // MxTypeConverters.fromTimestamp then turns it, or null, into the Date.
    if (_cursorIndexOfDate == -1 || cursor.isNull(_cursorIndexOfDate)) {
      _tmp = null;
    } else {
      _tmp = cursor.getLong(_cursorIndexOfDate);
    }
    final Date _tmpDate = MxTypeConverters.fromTimestamp(_tmp);
    final String _tmpThumbFileName = _cursorIndexOfThumbFileName == -1 ? null : cursor.getString(_cursorIndexOfThumbFileName);
    // Arguments are passed in the same order as the insert column list: orderReference, name,
    // visualName, isThumbUploaded, comment, date, thumbFileName.
    return new AttachmentEntity(_tmpOrderReference,_tmpName,_tmpVisualName,_tmpIsThumbUploaded,_tmpComment,_tmpDate,_tmpThumbFileName);
  }
}
