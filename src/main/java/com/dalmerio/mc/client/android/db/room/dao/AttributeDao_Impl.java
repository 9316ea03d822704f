/*
 * Maps AttributeEntity objects to rows of the AttributeEntity table and back through three Room
 * adapters, which are built once in the constructor and shared by every write method. Each
 * blocking write opens its own transaction on __db, runs one adapter and commits only if the
 * adapter returns without throwing; the suspend variants do the same inside
 * CoroutinesRoom.execute. The nested title is flattened into the four language columns en, ru, es
 * and fr, and it reads back as null when all four are null. Booleans are stored as 0 or 1, and the
 * data type is stored as a string through MxTypeConverters.
 */
package com.dalmerio.mc.client.android.db.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmerio.mc.client.android.db.room.MxTypeConverters;
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity;
import com.dalmerio.mc.client.android.db.room.entities.LocalizeStringEntity;
import com.dalmerio.mc.client.android.http.model.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AttributeDao_Impl extends AttributeDao {
  /**
   * Database that every adapter and query runs against; it also owns the transactions the write
   * methods begin and end.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttributeEntity> __insertionAdapterOfAttributeEntity;

  private final EntityDeletionOrUpdateAdapter<AttributeEntity> __deletionAdapterOfAttributeEntity;

  private final EntityDeletionOrUpdateAdapter<AttributeEntity> __updateAdapterOfAttributeEntity;

  public AttributeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttributeEntity = new EntityInsertionAdapter<AttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 leaves its key to the
        // database, while one with id 7 is written with 7. OR IGNORE makes a row that breaks a
        // constraint a silent no-op instead of an error.
        return "INSERT OR IGNORE INTO `AttributeEntity` (`id`,`orderReference`,`name`,`pdaVisible`,`pdaEditable`,`pdaRequired`,`order`,`dataType`,`value`,`en`,`ru`,`es`,`fr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributeEntity value) {
        // Bind positions must follow the column list above: 1 is id, 2 to 9 are the scalar fields,
        // and 10 to 13 are the title languages.
        stmt.bindLong(1, value.getId());
        if (value.getOrderReference() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderReference());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        _tmp = value.getPdaVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPdaEditable() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPdaRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getOrder());
        // getAllAttributesSync passes this stored string back to stringToDataType, so the two
        // converters must stay inverse to each other.
        final String _tmp_3 = MxTypeConverters.dataTypeToString(value.getDataType());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        if (value.getValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValue());
        }
        final LocalizeStringEntity _tmp_4 = value.getTitle();
        if (_tmp_4 != null) {
          if (_tmp_4.getEn() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4.getEn());
          }
          if (_tmp_4.getRu() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_4.getRu());
          }
          if (_tmp_4.getEs() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_4.getEs());
          }
          if (_tmp_4.getFr() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_4.getFr());
          }
        } else {
          // With no title, all four language columns are NULL, which is the same shape the reader
          // treats as a missing title.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__deletionAdapterOfAttributeEntity = new EntityDeletionOrUpdateAdapter<AttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so an entity whose id is not in the table deletes nothing.
        return "DELETE FROM `AttributeEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributeEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAttributeEntity = new EntityDeletionOrUpdateAdapter<AttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten. On a constraint violation OR ABORT cancels this
        // statement and throws, so the caller skips setTransactionSuccessful and its whole
        // transaction rolls back.
        return "UPDATE OR ABORT `AttributeEntity` SET `id` = ?,`orderReference` = ?,`name` = ?,`pdaVisible` = ?,`pdaEditable` = ?,`pdaRequired` = ?,`order` = ?,`dataType` = ?,`value` = ?,`en` = ?,`ru` = ?,`es` = ?,`fr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributeEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderReference() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderReference());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        _tmp = value.getPdaVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPdaEditable() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPdaRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getOrder());
        final String _tmp_3 = MxTypeConverters.dataTypeToString(value.getDataType());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        if (value.getValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValue());
        }
        final LocalizeStringEntity _tmp_4 = value.getTitle();
        if (_tmp_4 != null) {
          if (_tmp_4.getEn() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4.getEn());
          }
          if (_tmp_4.getRu() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_4.getRu());
          }
          if (_tmp_4.getEs() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_4.getEs());
          }
          if (_tmp_4.getFr() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_4.getFr());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Parameter 14 is the WHERE key. It comes from the same getId as parameter 1, so an update
        // never changes a row's id.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  /**
   * Reads the whole table on the calling thread. The assert fails fast if the call is made inside
   * a suspending transaction.
   */
  @Override
  public List<AttributeEntity> getAllAttributesSync() {
    final String _sql = "SELECT * FROM AttributeEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once, before the loop; a missing column throws rather
      // than letting the loop read the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPdaVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "pdaVisible");
      final int _cursorIndexOfPdaEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "pdaEditable");
      final int _cursorIndexOfPdaRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "pdaRequired");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfEn = CursorUtil.getColumnIndexOrThrow(_cursor, "en");
      final int _cursorIndexOfRu = CursorUtil.getColumnIndexOrThrow(_cursor, "ru");
      final int _cursorIndexOfEs = CursorUtil.getColumnIndexOrThrow(_cursor, "es");
      final int _cursorIndexOfFr = CursorUtil.getColumnIndexOrThrow(_cursor, "fr");
      // The list is sized to the row count, so an empty table yields an empty list, never null.
      final List<AttributeEntity> _result = new ArrayList<AttributeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttributeEntity _item;
        final String _tmpOrderReference;
        _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpPdaVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPdaVisible);
        // Any nonzero stored value reads as true, not only 1.
        _tmpPdaVisible = _tmp != 0;
        final boolean _tmpPdaEditable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPdaEditable);
        _tmpPdaEditable = _tmp_1 != 0;
        final boolean _tmpPdaRequired;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPdaRequired);
        _tmpPdaRequired = _tmp_2 != 0;
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        final DataType _tmpDataType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDataType);
        _tmpDataType = MxTypeConverters.stringToDataType(_tmp_3);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final LocalizeStringEntity _tmpTitle;
        // The title is null only when all four language columns are NULL. If only en holds text, a
        // title is built with en set and the other three null.
        if (!((_cursor.isNull(_cursorIndexOfEn)) && (_cursor.isNull(_cursorIndexOfRu)) && (_cursor.isNull(_cursorIndexOfEs)) && (_cursor.isNull(_cursorIndexOfFr)))) {
          final String _tmpEn;
          _tmpEn = _cursor.getString(_cursorIndexOfEn);
          final String _tmpRu;
          _tmpRu = _cursor.getString(_cursorIndexOfRu);
          final String _tmpEs;
          _tmpEs = _cursor.getString(_cursorIndexOfEs);
          final String _tmpFr;
          _tmpFr = _cursor.getString(_cursorIndexOfFr);
          _tmpTitle = new LocalizeStringEntity(_tmpEn,_tmpRu,_tmpEs,_tmpFr);
        } else {
          _tmpTitle = null;
        }
        _item = new AttributeEntity(_tmpOrderReference,_tmpName,_tmpTitle,_tmpPdaVisible,_tmpPdaEditable,_tmpPdaRequired,_tmpOrder,_tmpDataType,_tmpValue);
        final int _tmpId;
        // The constructor takes no id, so the key is read after construction and set; it is read
        // as an int, although the write paths bind it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query statement are freed even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the delete in its own transaction; if the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the delete back.
   */
  @Override
  public void delete(final AttributeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAttributeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row.
   */
  @Override
  public long insert(final AttributeEntity attribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAttributeEntity.insertAndReturnId(attribute);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row update keyed by id; if no row has that id, nothing changes and no error is raised.
   */
  @Override
  public void update(final AttributeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAttributeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * With true, CoroutinesRoom.execute runs the callable on Room's transaction executor and
   * suspends the caller until it finishes; the callable still begins and ends its own transaction
   * around the update.
   */
  @Override
  public Object updateSuspend(final AttributeEntity attribute,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAttributeEntity.handle(attribute);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Wraps whatever writes the base class's upsert makes in one transaction, so they commit or roll
   * back together.
   */
  @Override
  public void upsert(final AttributeEntity attribute) {
    __db.beginTransaction();
    try {
      super.upsert(attribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every entity in the list is updated inside one transaction, so one failing row rolls back the
   * whole batch.
   */
  @Override
  public Object updateSuspend(final List<? extends AttributeEntity> attributes,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAttributeEntity.handleMultiple(attributes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * List form of upsert, with the base implementation's writes for all entities committed as a
   * single transaction.
   */
  @Override
  public void upsert(final List<? extends AttributeEntity> attributes) {
    __db.beginTransaction();
    try {
      super.upsert(attributes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by id in one transaction; an empty list commits without changes.
   */
  @Override
  public void delete(final List<? extends AttributeEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAttributeEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Ids come back in list order, one per entity, with -1 for each row OR IGNORE skipped. For
   * example, two new entities followed by one conflicting entity could give 12, 13, -1.
   */
  @Override
  public List<Long> insert(final List<? extends AttributeEntity> attributes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAttributeEntity.insertAndReturnIdsList(attributes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch update by id in one transaction; entities whose id matches no row change nothing.
   */
  @Override
  public void update(final List<? extends AttributeEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAttributeEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
