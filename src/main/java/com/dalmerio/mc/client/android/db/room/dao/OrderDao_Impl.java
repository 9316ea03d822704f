/*
 * Reads and writes order rows in a SQLite database through Room, turning each OrderEntity into
 * bound statement parameters and each cursor row back into an OrderEntity, with MxTypeConverters
 * carrying the status, location, kind, time-window and UI-status columns as strings. Writes go
 * through three entity adapters and one shared status-update statement, all built once in the
 * constructor and reused, and each write runs inside its own database transaction. Plain order
 * reads map rows directly. OrderRecord reads first collect the matching order references, then
 * call four relationship loaders that fill per-reference lists of attributes, items, attachments
 * and signatures in batches of at most 999 keys, and only then assemble the record, all inside one
 * transaction. Blocking methods assert they are not inside a suspending transaction, while the
 * Flow, LiveData and suspend variants hand the same query work to Room's coroutine and
 * invalidation machinery.
 */
package com.dalmerio.mc.client.android.db.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmerio.mc.client.android.db.room.MxTypeConverters;
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity;
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity;
import com.dalmerio.mc.client.android.db.room.entities.LocalizeStringEntity;
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity;
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity;
import com.dalmerio.mc.client.android.db.room.entities.SignatureEntity;
import com.dalmerio.mc.client.android.db.room.records.OrderRecord;
import com.dalmerio.mc.client.android.model.OrderUiStatus;
import com.dalmerio.mc.client.android.http.model.CustomerLocation;
import com.dalmerio.mc.client.android.http.model.DataType;
import com.dalmerio.mc.client.android.http.model.OrderItemStatus;
import com.dalmerio.mc.client.android.http.model.OrderKind;
import com.dalmerio.mc.client.android.http.model.OrderStatus;
import com.dalmerio.mc.client.android.http.model.TimeWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Supplies the bodies of the abstract order operations declared by OrderDao, bound to one
 * RoomDatabase for its whole life. The adapters and the shared statement are created once per
 * instance, so every call reuses the same SQL text and binding code rather than rebuilding it. All
 * column names in the SQL strings must stay in step with the OrderEntity constructor argument
 * order used by the readers below, since both sides depend on the same twenty columns.
 */
public final class OrderDao_Impl extends OrderDao {
  /**
   * Every query, transaction, shared statement and invalidation observer in this class goes
   * through this one database handle, so the transactions opened by different methods all nest or
   * serialize on the same connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Inserts use INSERT OR IGNORE, so when a row would break a constraint on the table the
   * statement silently skips it instead of throwing; insert then reports -1 as the row id for that
   * entity instead of a real id.
   */
  private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;

  /**
   * Deletes match on the reference column alone, so any OrderEntity carrying the right reference
   * removes the stored row no matter what its other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<OrderEntity> __deletionAdapterOfOrderEntity;

  /**
   * Updates rewrite all twenty columns of the row whose reference equals the entity's own
   * reference; because the same value feeds both the SET and the WHERE parts, this adapter cannot
   * move a row to a new reference.
   */
  private final EntityDeletionOrUpdateAdapter<OrderEntity> __updateAdapterOfOrderEntity;

  /**
   * Holds the single-purpose status update; callers must pair each acquire with a release so the
   * underlying compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The twenty placeholders are positional, and the bind method below fills them by index, so
    // adding, removing or reordering a column means changing the SQL text and every bind index
    // together.
    this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `OrderEntity` (`reference`,`name`,`status`,`duration`,`comment`,`instructions`,`clientName`,`contactPerson`,`contactPhone`,`contactEmail`,`location`,`priority`,`orderKind`,`capacity1`,`capacity2`,`cost`,`factCost`,`timeWindows`,`allocationReference`,`uiStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderEntity value) {
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Status, location, order kind, time windows and UI status are stored as text produced by
        // MxTypeConverters; whenever a converter returns null the column is bound as NULL rather
        // than as a string.
        final String _tmp = MxTypeConverters.orderStatusToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Duration is unboxed with bindLong only after the null check, so an order with no
        // duration stores NULL instead of zero.
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDuration());
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        if (value.getInstructions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInstructions());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientName());
        }
        if (value.getContactPerson() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContactPerson());
        }
        if (value.getContactPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContactPhone());
        }
        if (value.getContactEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactEmail());
        }
        // Location is flattened to a single text column by the converter, and reading it back
        // relies on stringToCustomerLocation accepting exactly what customerLocationToString
        // produced.
        final String _tmp_1 = MxTypeConverters.customerLocationToString(value.getLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getPriority() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPriority());
        }
        final String _tmp_2 = MxTypeConverters.orderKindToString(value.getOrderKind());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        // The two capacities, cost and factCost all go in as REAL values; a null in any of them
        // becomes NULL, which the readers below turn back into a null Double rather than 0.0.
        if (value.getCapacity1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCapacity1());
        }
        if (value.getCapacity2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getCapacity2());
        }
        if (value.getCost() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getCost());
        }
        if (value.getFactCost() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getFactCost());
        }
        // The whole time-window list is packed into one text column, so the list is always written
        // and read as a unit; individual windows cannot be queried with SQL.
        final String _tmp_3 = MxTypeConverters.timeWindowListToString(value.getTimeWindows());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        if (value.getAllocationReference() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAllocationReference());
        }
        // UI status is written with uiStatusKtxToString; getOrderByUiStatus compares this stored
        // text directly against its string argument, so callers of that query must pass the same
        // text form.
        final String _tmp_4 = MxTypeConverters.uiStatusKtxToString(value.getUiStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
      }
    };
    // Deletion needs only the key, so this adapter binds one parameter regardless of how many
    // other fields the entity carries.
    this.__deletionAdapterOfOrderEntity = new EntityDeletionOrUpdateAdapter<OrderEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OrderEntity` WHERE `reference` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderEntity value) {
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
      }
    };
    // Conflicts during the update abort the statement, so a constraint violation surfaces as an
    // exception that rolls back the surrounding transaction opened by update or updateSuspend.
    this.__updateAdapterOfOrderEntity = new EntityDeletionOrUpdateAdapter<OrderEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 20 are the new column values in the same order as the insert, and
        // parameter 21 is the reference used to find the row to change.
        return "UPDATE OR ABORT `OrderEntity` SET `reference` = ?,`name` = ?,`status` = ?,`duration` = ?,`comment` = ?,`instructions` = ?,`clientName` = ?,`contactPerson` = ?,`contactPhone` = ?,`contactEmail` = ?,`location` = ?,`priority` = ?,`orderKind` = ?,`capacity1` = ?,`capacity2` = ?,`cost` = ?,`factCost` = ?,`timeWindows` = ?,`allocationReference` = ?,`uiStatus` = ? WHERE `reference` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderEntity value) {
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp = MxTypeConverters.orderStatusToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDuration());
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        if (value.getInstructions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInstructions());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientName());
        }
        if (value.getContactPerson() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContactPerson());
        }
        if (value.getContactPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContactPhone());
        }
        if (value.getContactEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactEmail());
        }
        final String _tmp_1 = MxTypeConverters.customerLocationToString(value.getLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getPriority() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPriority());
        }
        final String _tmp_2 = MxTypeConverters.orderKindToString(value.getOrderKind());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        if (value.getCapacity1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCapacity1());
        }
        if (value.getCapacity2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getCapacity2());
        }
        if (value.getCost() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getCost());
        }
        if (value.getFactCost() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getFactCost());
        }
        final String _tmp_3 = MxTypeConverters.timeWindowListToString(value.getTimeWindows());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        if (value.getAllocationReference() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAllocationReference());
        }
        final String _tmp_4 = MxTypeConverters.uiStatusKtxToString(value.getUiStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        // Reusing getReference here means the row is located by the entity's current reference; if
        // no stored row has that reference the update changes zero rows without error.
        if (value.getReference() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReference());
        }
      }
    };
    // Shared statements are compiled once and handed out through acquire/release, which keeps
    // repeated status changes from re-preparing the same SQL each time.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The status placeholder comes first and the reference second, and updateStatus binds its
        // arguments in that order even though its parameters are declared the other way round.
        final String _query = "UPDATE OrderEntity SET status = ? WHERE reference = ?";
        return _query;
      }
    };
  }

  /**
   * Fills each list in the map with the AttachmentEntity rows whose orderReference equals that
   * list's key. Keys come from the caller's first pass over order rows and each list arrives
   * empty; this method only appends to lists, never replaces them, so callers read results through
   * the same list objects they put in. An empty map returns at once without touching the database.
   */
  private void __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(
      final ArrayMap<String, ArrayList<AttachmentEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many bound parameters one statement may carry, and 999 is the classic
    // default, so larger maps are split into chunks of at most 999 keys and each chunk is handled
    // by a recursive call. For example, 2500 keys give calls of 999, 999 and 502 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<AttachmentEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map stores the caller's own list objects, so rows appended during the
        // recursive call land directly in the lists the caller still holds.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk reaches 999 keys it is sent off and a fresh chunk map started, which keeps
        // every recursive call on the small-map path and stops the recursion after one level.
        if (_tmpIndex == 999) {
          __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Any keys left after the last full chunk are sent in a final smaller call; with exactly
      // 1998 keys the counter ends at zero and this extra call is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(_tmpInnerMap);
      }
      return;
    }
    // Builds a query of the form IN (?,?,?) with one placeholder per key; for three keys the
    // statement carries three parameters numbered 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `orderReference`,`name`,`visualName`,`isThumbUploaded`,`comment`,`date`,`thumbFileName` FROM `AttachmentEntity` WHERE `orderReference` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the key set's iteration order starting at index 1; a null key is bound as NULL
    // and so matches no row, because the IN test never equals NULL.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs the query directly on the database without a cancellation signal, and the finally block
    // below closes the cursor even when a row fails to convert.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up with a tolerant lookup that returns -1 instead of throwing; if
      // it were missing no row could be matched to a list, so the method returns and leaves every
      // list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderReference");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each of the other columns is also looked up tolerantly, and a missing one simply yields
      // null for that field in every entity built below.
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndex(_cursor, "orderReference");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfVisualName = CursorUtil.getColumnIndex(_cursor, "visualName");
      final int _cursorIndexOfIsThumbUploaded = CursorUtil.getColumnIndex(_cursor, "isThumbUploaded");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, "comment");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfThumbFileName = CursorUtil.getColumnIndex(_cursor, "thumbFileName");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are attached to their order by the value of orderReference; a row whose key is not
        // in the map is skipped, and multiple rows for the same key accumulate in that key's list
        // in cursor order.
        ArrayList<AttachmentEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AttachmentEntity _item_1;
          final String _tmpOrderReference;
          if (_cursorIndexOfOrderReference == -1) {
            _tmpOrderReference = null;
          } else {
            _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpVisualName;
          if (_cursorIndexOfVisualName == -1) {
            _tmpVisualName = null;
          } else {
            _tmpVisualName = _cursor.getString(_cursorIndexOfVisualName);
          }
          final Boolean _tmpIsThumbUploaded;
          // isThumbUploaded is kept as a nullable integer so three states survive the round trip:
          // SQL NULL or a missing column gives null, 0 gives false, and any other value, say 1 or
          // 2, gives true.
          final Integer _tmp;
          if (_cursorIndexOfIsThumbUploaded == -1) {
            _tmp = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfIsThumbUploaded)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsThumbUploaded);
            }
          }
          _tmpIsThumbUploaded = _tmp == null ? null : _tmp != 0;
          final String _tmpComment;
          if (_cursorIndexOfComment == -1) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          final java.util.Date _tmpDate;
          if (_cursorIndexOfDate == -1) {
            _tmpDate = null;
          } else {
            // The date column holds a long timestamp; it is read as a boxed Long so NULL stays
            // null, and MxTypeConverters.fromTimestamp turns it into a Date, receiving null when
            // the column is NULL.
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = MxTypeConverters.fromTimestamp(_tmp_1);
          }
          final String _tmpThumbFileName;
          if (_cursorIndexOfThumbFileName == -1) {
            _tmpThumbFileName = null;
          } else {
            _tmpThumbFileName = _cursor.getString(_cursorIndexOfThumbFileName);
          }
          // Arguments follow the AttachmentEntity constructor order, which differs from nothing in
          // the SQL but must match the constructor exactly since every field is a String, Boolean
          // or Date passed by position.
          _item_1 = new AttachmentEntity(_tmpOrderReference,_tmpName,_tmpVisualName,_tmpIsThumbUploaded,_tmpComment,_tmpDate,_tmpThumbFileName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map with the AttributeEntity rows whose orderReference equals that
   * list's key, using the same empty-map return and 999-key chunking as the attachment loader.
   * Unlike that loader it rebuilds an embedded localized name from four language columns, reads
   * three flags and an ordering number as primitives with defaults when the column is missing, and
   * assigns the row id through a setter after construction.
   */
  private void __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(
      final ArrayMap<String, ArrayList<AttributeEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same chunking as the attachment loader: maps larger than 999 keys are split and each chunk
    // recursed on, with the chunk maps sharing the caller's list objects so results flow straight
    // back.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<AttributeEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttributeEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AttributeEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_tmpInnerMap);
      }
      return;
    }
    // The SQL selects thirteen columns including the four language columns; the quoted `order`
    // column name is required because ORDER is an SQL keyword.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`orderReference`,`name`,`pdaVisible`,`pdaEditable`,`pdaRequired`,`order`,`dataType`,`value`,`en`,`ru`,`es`,`fr` FROM `AttributeEntity` WHERE `orderReference` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // One parameter per key, bound from index 1 in key-set order, with null keys bound as NULL and
    // therefore never matching.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing key column ends the load with all lists still empty; the other column lookups
      // use the same tolerant -1 convention.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderReference");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndex(_cursor, "orderReference");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfPdaVisible = CursorUtil.getColumnIndex(_cursor, "pdaVisible");
      final int _cursorIndexOfPdaEditable = CursorUtil.getColumnIndex(_cursor, "pdaEditable");
      final int _cursorIndexOfPdaRequired = CursorUtil.getColumnIndex(_cursor, "pdaRequired");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndex(_cursor, "dataType");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      final int _cursorIndexOfEn = CursorUtil.getColumnIndex(_cursor, "en");
      final int _cursorIndexOfRu = CursorUtil.getColumnIndex(_cursor, "ru");
      final int _cursorIndexOfEs = CursorUtil.getColumnIndex(_cursor, "es");
      final int _cursorIndexOfFr = CursorUtil.getColumnIndex(_cursor, "fr");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose orderReference is one of the requested keys are turned into entities;
        // each is appended, so an order with several attributes gets them all in cursor order.
        ArrayList<AttributeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AttributeEntity _item_1;
          final String _tmpOrderReference;
          if (_cursorIndexOfOrderReference == -1) {
            _tmpOrderReference = null;
          } else {
            _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final LocalizeStringEntity _tmpName_1;
          // The localized name object is built only when at least one of en, ru, es or fr is
          // present and non-NULL. For example en NULL and ru set gives an object holding null for
          // en and the ru text, while all four NULL or missing gives null instead of an object
          // full of nulls.
          if ((_cursorIndexOfEn != -1 && !_cursor.isNull(_cursorIndexOfEn)) || (_cursorIndexOfRu != -1 && !_cursor.isNull(_cursorIndexOfRu)) || (_cursorIndexOfEs != -1 && !_cursor.isNull(_cursorIndexOfEs)) || (_cursorIndexOfFr != -1 && !_cursor.isNull(_cursorIndexOfFr))) {
            final String _tmpEn;
            if (_cursorIndexOfEn == -1) {
              _tmpEn = null;
            } else {
              _tmpEn = _cursor.getString(_cursorIndexOfEn);
            }
            final String _tmpRu;
            if (_cursorIndexOfRu == -1) {
              _tmpRu = null;
            } else {
              _tmpRu = _cursor.getString(_cursorIndexOfRu);
            }
            final String _tmpEs;
            if (_cursorIndexOfEs == -1) {
              _tmpEs = null;
            } else {
              _tmpEs = _cursor.getString(_cursorIndexOfEs);
            }
            final String _tmpFr;
            if (_cursorIndexOfFr == -1) {
              _tmpFr = null;
            } else {
              _tmpFr = _cursor.getString(_cursorIndexOfFr);
            }
            _tmpName_1 = new LocalizeStringEntity(_tmpEn,_tmpRu,_tmpEs,_tmpFr);
          }  else  {
            _tmpName_1 = null;
          }
          // The three flags are primitive booleans, so a missing column falls back to false, and a
          // present column is read with getInt without a null check and treated as true for any
          // non-zero value.
          final boolean _tmpPdaVisible;
          if (_cursorIndexOfPdaVisible == -1) {
            _tmpPdaVisible = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPdaVisible);
            _tmpPdaVisible = _tmp != 0;
          }
          final boolean _tmpPdaEditable;
          if (_cursorIndexOfPdaEditable == -1) {
            _tmpPdaEditable = false;
          } else {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPdaEditable);
            _tmpPdaEditable = _tmp_1 != 0;
          }
          final boolean _tmpPdaRequired;
          if (_cursorIndexOfPdaRequired == -1) {
            _tmpPdaRequired = false;
          } else {
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPdaRequired);
            _tmpPdaRequired = _tmp_2 != 0;
          }
          // The ordering value is a primitive long, so a missing column gives 0 rather than null;
          // it is read without a null check.
          final long _tmpOrder;
          if (_cursorIndexOfOrder == -1) {
            _tmpOrder = 0L;
          } else {
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
          }
          // dataType is stored as text and converted by stringToDataType; a missing column gives
          // null without calling the converter, while a present NULL is passed to the converter as
          // null.
          final DataType _tmpDataType;
          if (_cursorIndexOfDataType == -1) {
            _tmpDataType = null;
          } else {
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfDataType);
            _tmpDataType = MxTypeConverters.stringToDataType(_tmp_3);
          }
          final String _tmpValue;
          if (_cursorIndexOfValue == -1) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _item_1 = new AttributeEntity(_tmpOrderReference,_tmpName,_tmpName_1,_tmpPdaVisible,_tmpPdaEditable,_tmpPdaRequired,_tmpOrder,_tmpDataType,_tmpValue);
          // The id is not part of the constructor, so it is set afterwards, and only when the id
          // column exists; otherwise the entity keeps whatever id its constructor gives it.
          if (_cursorIndexOfId != -1) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map with the OrderItemEntity rows whose orderReference matches its key,
   * with the same empty-map return and 999-key chunking as the other loaders. Quantities are
   * nullable integers, costs nullable doubles, and two flags are three-state Booleans, while the
   * row id and the rejected flag are applied through setters after construction because the
   * constructor does not take them.
   */
  private void __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(
      final ArrayMap<String, ArrayList<OrderItemEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Maps over 999 keys are processed in chunks of at most 999 by recursion, each chunk writing
    // into the caller's own lists.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<OrderItemEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<OrderItemEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<OrderItemEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_tmpInnerMap);
      }
      return;
    }
    // Seventeen columns are selected; the readers below tolerate any of them being absent except
    // orderReference, whose absence ends the load.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`isRejected`,`orderReference`,`status`,`name`,`externalId`,`barcode`,`quantity`,`actualQuantity`,`costPerUnit`,`totalCost`,`description`,`failReason`,`comment`,`photo`,`isPicked`,`isShowed` FROM `OrderItemEntity` WHERE `orderReference` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound from index 1 in iteration order, matching the placeholder count appended just
    // above.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without the key column no item can be matched to its order, so the method returns with
      // every list still empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderReference");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfIsRejected = CursorUtil.getColumnIndex(_cursor, "isRejected");
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndex(_cursor, "orderReference");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndex(_cursor, "externalId");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndex(_cursor, "barcode");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfActualQuantity = CursorUtil.getColumnIndex(_cursor, "actualQuantity");
      final int _cursorIndexOfCostPerUnit = CursorUtil.getColumnIndex(_cursor, "costPerUnit");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndex(_cursor, "totalCost");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfFailReason = CursorUtil.getColumnIndex(_cursor, "failReason");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, "comment");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "photo");
      final int _cursorIndexOfIsPicked = CursorUtil.getColumnIndex(_cursor, "isPicked");
      final int _cursorIndexOfIsShowed = CursorUtil.getColumnIndex(_cursor, "isShowed");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Items are grouped by orderReference; rows for keys not in the map are skipped, and
        // several items for one order append in cursor order.
        ArrayList<OrderItemEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OrderItemEntity _item_1;
          final String _tmpOrderReference;
          if (_cursorIndexOfOrderReference == -1) {
            _tmpOrderReference = null;
          } else {
            _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
          }
          // Item status is stored as text and decoded by stringToOrderItemStatus; a missing column
          // skips the converter and leaves status null.
          final OrderItemStatus _tmpStatus;
          if (_cursorIndexOfStatus == -1) {
            _tmpStatus = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = MxTypeConverters.stringToOrderItemStatus(_tmp);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpExternalId;
          if (_cursorIndexOfExternalId == -1) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
          }
          final String _tmpBarcode;
          if (_cursorIndexOfBarcode == -1) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
          }
          // quantity and actualQuantity are boxed and null-checked so an unknown count stays null
          // instead of being read as 0.
          final Integer _tmpQuantity;
          if (_cursorIndexOfQuantity == -1) {
            _tmpQuantity = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
          }
          final Integer _tmpActualQuantity;
          if (_cursorIndexOfActualQuantity == -1) {
            _tmpActualQuantity = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfActualQuantity)) {
              _tmpActualQuantity = null;
            } else {
              _tmpActualQuantity = _cursor.getInt(_cursorIndexOfActualQuantity);
            }
          }
          // costPerUnit and totalCost are read as boxed Doubles after a null check, so absent
          // prices stay null rather than 0.0.
          final Double _tmpCostPerUnit;
          if (_cursorIndexOfCostPerUnit == -1) {
            _tmpCostPerUnit = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCostPerUnit)) {
              _tmpCostPerUnit = null;
            } else {
              _tmpCostPerUnit = _cursor.getDouble(_cursorIndexOfCostPerUnit);
            }
          }
          final Double _tmpTotalCost;
          if (_cursorIndexOfTotalCost == -1) {
            _tmpTotalCost = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfTotalCost)) {
              _tmpTotalCost = null;
            } else {
              _tmpTotalCost = _cursor.getDouble(_cursorIndexOfTotalCost);
            }
          }
          final String _tmpDescription;
          if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpFailReason;
          if (_cursorIndexOfFailReason == -1) {
            _tmpFailReason = null;
          } else {
            _tmpFailReason = _cursor.getString(_cursorIndexOfFailReason);
          }
          final String _tmpComment;
          if (_cursorIndexOfComment == -1) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          final String _tmpPhoto;
          if (_cursorIndexOfPhoto == -1) {
            _tmpPhoto = null;
          } else {
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
          }
          // isPicked and isShowed keep three states: NULL or a missing column gives null, 0 gives
          // false, any non-zero value gives true.
          final Boolean _tmpIsPicked;
          final Integer _tmp_1;
          if (_cursorIndexOfIsPicked == -1) {
            _tmp_1 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfIsPicked)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPicked);
            }
          }
          _tmpIsPicked = _tmp_1 == null ? null : _tmp_1 != 0;
          final Boolean _tmpIsShowed;
          final Integer _tmp_2;
          if (_cursorIndexOfIsShowed == -1) {
            _tmp_2 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfIsShowed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowed);
            }
          }
          _tmpIsShowed = _tmp_2 == null ? null : _tmp_2 != 0;
          // The fifteen constructor arguments are positional and several share a type, so their
          // order must match the OrderItemEntity constructor exactly or values would land in the
          // wrong fields silently.
          _item_1 = new OrderItemEntity(_tmpOrderReference,_tmpStatus,_tmpName,_tmpExternalId,_tmpBarcode,_tmpQuantity,_tmpActualQuantity,_tmpCostPerUnit,_tmpTotalCost,_tmpDescription,_tmpFailReason,_tmpComment,_tmpPhoto,_tmpIsPicked,_tmpIsShowed);
          // The id is applied after construction and only when the column is present.
          if (_cursorIndexOfId != -1) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          // isRejected is read as a primitive int and set only when the column exists; any
          // non-zero value marks the item rejected.
          if (_cursorIndexOfIsRejected != -1) {
            final boolean _tmpIsRejected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRejected);
            _tmpIsRejected = _tmp_3 != 0;
            _item_1.setRejected(_tmpIsRejected);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map with the SignatureEntity rows whose orderReference matches its key,
   * using the same empty-map return and 999-key chunking as the other loaders. All four columns
   * are plain strings, including the signature time and the base64 image text, so no conversion is
   * done.
   */
  private void __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(
      final ArrayMap<String, ArrayList<SignatureEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Maps larger than 999 keys are split into chunks of at most 999 and processed recursively
    // into the same lists.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<SignatureEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<SignatureEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SignatureEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The constructor takes orderReference last, matching its position in this SELECT; the reader
    // below relies on names, not positions, so reordering the SQL alone would not break it.
    _stringBuilder.append("SELECT `signatureName`,`signatureTime`,`signatureBase64`,`orderReference` FROM `SignatureEntity` WHERE `orderReference` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // With no key column the method returns and every order ends up with an empty signature
      // list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderReference");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSignatureName = CursorUtil.getColumnIndex(_cursor, "signatureName");
      final int _cursorIndexOfSignatureTime = CursorUtil.getColumnIndex(_cursor, "signatureTime");
      final int _cursorIndexOfSignatureBase64 = CursorUtil.getColumnIndex(_cursor, "signatureBase64");
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndex(_cursor, "orderReference");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Signatures are appended to the list of their order reference, so an order can end up
        // with zero, one or several signatures.
        ArrayList<SignatureEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SignatureEntity _item_1;
          final String _tmpSignatureName;
          if (_cursorIndexOfSignatureName == -1) {
            _tmpSignatureName = null;
          } else {
            _tmpSignatureName = _cursor.getString(_cursorIndexOfSignatureName);
          }
          final String _tmpSignatureTime;
          if (_cursorIndexOfSignatureTime == -1) {
            _tmpSignatureTime = null;
          } else {
            _tmpSignatureTime = _cursor.getString(_cursorIndexOfSignatureTime);
          }
          final String _tmpSignatureBase64;
          if (_cursorIndexOfSignatureBase64 == -1) {
            _tmpSignatureBase64 = null;
          } else {
            _tmpSignatureBase64 = _cursor.getString(_cursorIndexOfSignatureBase64);
          }
          final String _tmpOrderReference;
          if (_cursorIndexOfOrderReference == -1) {
            _tmpOrderReference = null;
          } else {
            _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
          }
          _item_1 = new SignatureEntity(_tmpSignatureName,_tmpSignatureTime,_tmpSignatureBase64,_tmpOrderReference);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads every order row as an OrderEntity, with no relations, in the order SQLite returns them;
   * an empty table gives an empty list. This call blocks the calling thread.
   */
  @Override
  public List<OrderEntity> getAllOrdersSync() {
    final String _sql = "SELECT * FROM OrderEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when called from inside a coroutine-based transaction, where a blocking query on
    // this thread could deadlock against the transaction's own connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike the relationship loaders, these lookups throw when a column is missing, so a schema
      // that lacks any of the twenty columns fails here instead of producing half-filled entities.
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOrderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "orderKind");
      final int _cursorIndexOfCapacity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity1");
      final int _cursorIndexOfCapacity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity2");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfFactCost = CursorUtil.getColumnIndexOrThrow(_cursor, "factCost");
      final int _cursorIndexOfTimeWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWindows");
      final int _cursorIndexOfAllocationReference = CursorUtil.getColumnIndexOrThrow(_cursor, "allocationReference");
      final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
      // The list is presized to the cursor's row count, so it never has to grow while rows are
      // added.
      final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderEntity _item;
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final OrderStatus _tmpStatus;
        final String _tmp;
        // Status text is decoded by stringToOrderStatus; the stored value was produced by
        // orderStatusToString during insert or update.
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = MxTypeConverters.stringToOrderStatus(_tmp);
        final Long _tmpDuration;
        // Duration, priority, both capacities, cost and factCost are null-checked before reading
        // so SQL NULL round-trips to null instead of to 0.
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpInstructions;
        _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpContactPerson;
        _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        final String _tmpContactPhone;
        _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
        final String _tmpContactEmail;
        _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
        final CustomerLocation _tmpLocation;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
        _tmpLocation = MxTypeConverters.stringToCustomerLocation(_tmp_1);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final OrderKind _tmpOrderKind;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfOrderKind);
        _tmpOrderKind = MxTypeConverters.stringToOrderKind(_tmp_2);
        final Double _tmpCapacity1;
        if (_cursor.isNull(_cursorIndexOfCapacity1)) {
          _tmpCapacity1 = null;
        } else {
          _tmpCapacity1 = _cursor.getDouble(_cursorIndexOfCapacity1);
        }
        final Double _tmpCapacity2;
        if (_cursor.isNull(_cursorIndexOfCapacity2)) {
          _tmpCapacity2 = null;
        } else {
          _tmpCapacity2 = _cursor.getDouble(_cursorIndexOfCapacity2);
        }
        final Double _tmpCost;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmpCost = null;
        } else {
          _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        }
        final Double _tmpFactCost;
        if (_cursor.isNull(_cursorIndexOfFactCost)) {
          _tmpFactCost = null;
        } else {
          _tmpFactCost = _cursor.getDouble(_cursorIndexOfFactCost);
        }
        final List<TimeWindow> _tmpTimeWindows;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTimeWindows);
        _tmpTimeWindows = MxTypeConverters.stringToTimeWindowList(_tmp_3);
        final String _tmpAllocationReference;
        _tmpAllocationReference = _cursor.getString(_cursorIndexOfAllocationReference);
        final OrderUiStatus _tmpUiStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
        _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
        // Twenty positional arguments rebuild the entity in the same column order the insertion
        // adapter wrote them.
        _item = new OrderEntity(_tmpReference,_tmpName,_tmpStatus,_tmpDuration,_tmpComment,_tmpInstructions,_tmpClientName,_tmpContactPerson,_tmpContactPhone,_tmpContactEmail,_tmpLocation,_tmpPriority,_tmpOrderKind,_tmpCapacity1,_tmpCapacity2,_tmpCost,_tmpFactCost,_tmpTimeWindows,_tmpAllocationReference,_tmpUiStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to Room's pool; both happen
      // even if a converter throws part way through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every order whose stored uiStatus text equals the argument exactly, mapped to
   * OrderEntity with no relations; no match gives an empty list.
   */
  @Override
  public List<OrderEntity> getOrderByUiStatus(final String uiStatus) {
    final String _sql = "SELECT * FROM OrderEntity WHERE uiStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument is bound as NULL, and because uiStatus = NULL is never true in SQL, that
    // call always returns an empty list rather than orders with no UI status.
    if (uiStatus == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uiStatus);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups throw on a missing column, the same as in getAllOrdersSync.
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOrderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "orderKind");
      final int _cursorIndexOfCapacity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity1");
      final int _cursorIndexOfCapacity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity2");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfFactCost = CursorUtil.getColumnIndexOrThrow(_cursor, "factCost");
      final int _cursorIndexOfTimeWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWindows");
      final int _cursorIndexOfAllocationReference = CursorUtil.getColumnIndexOrThrow(_cursor, "allocationReference");
      final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
      // Presized to the number of matching rows; each row becomes one OrderEntity mapped with the
      // same null handling as the full-table read.
      final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderEntity _item;
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final OrderStatus _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = MxTypeConverters.stringToOrderStatus(_tmp);
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpInstructions;
        _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpContactPerson;
        _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        final String _tmpContactPhone;
        _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
        final String _tmpContactEmail;
        _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
        final CustomerLocation _tmpLocation;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
        _tmpLocation = MxTypeConverters.stringToCustomerLocation(_tmp_1);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final OrderKind _tmpOrderKind;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfOrderKind);
        _tmpOrderKind = MxTypeConverters.stringToOrderKind(_tmp_2);
        final Double _tmpCapacity1;
        if (_cursor.isNull(_cursorIndexOfCapacity1)) {
          _tmpCapacity1 = null;
        } else {
          _tmpCapacity1 = _cursor.getDouble(_cursorIndexOfCapacity1);
        }
        final Double _tmpCapacity2;
        if (_cursor.isNull(_cursorIndexOfCapacity2)) {
          _tmpCapacity2 = null;
        } else {
          _tmpCapacity2 = _cursor.getDouble(_cursorIndexOfCapacity2);
        }
        final Double _tmpCost;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmpCost = null;
        } else {
          _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        }
        final Double _tmpFactCost;
        if (_cursor.isNull(_cursorIndexOfFactCost)) {
          _tmpFactCost = null;
        } else {
          _tmpFactCost = _cursor.getDouble(_cursorIndexOfFactCost);
        }
        final List<TimeWindow> _tmpTimeWindows;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTimeWindows);
        _tmpTimeWindows = MxTypeConverters.stringToTimeWindowList(_tmp_3);
        final String _tmpAllocationReference;
        _tmpAllocationReference = _cursor.getString(_cursorIndexOfAllocationReference);
        final OrderUiStatus _tmpUiStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
        _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
        _item = new OrderEntity(_tmpReference,_tmpName,_tmpStatus,_tmpDuration,_tmpComment,_tmpInstructions,_tmpClientName,_tmpContactPerson,_tmpContactPhone,_tmpContactEmail,_tmpLocation,_tmpPriority,_tmpOrderKind,_tmpCapacity1,_tmpCapacity2,_tmpCost,_tmpFactCost,_tmpTimeWindows,_tmpAllocationReference,_tmpUiStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query object are released together in the finally block, so an exception while
      // mapping still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow that emits the order with the given reference, or null when no such row exists,
   * and emits again whenever the OrderEntity table is written. The bound query object is created
   * once here and reused for every re-run of the Flow.
   */
  @Override
  public Flow<OrderEntity> getOrderFlow(final String reference) {
    final String _sql = "SELECT * FROM OrderEntity WHERE reference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (reference == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, reference);
    }
    // Only OrderEntity is watched, so changes to attributes, items or other related tables do not
    // trigger a new emission; the false flag means the query does not run in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"OrderEntity"}, new Callable<OrderEntity>() {
      @Override
      public OrderEntity call() throws Exception {
        // Each emission opens a fresh cursor on the shared query object and closes it afterwards,
        // leaving the query object itself intact for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
          final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
          final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfOrderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "orderKind");
          final int _cursorIndexOfCapacity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity1");
          final int _cursorIndexOfCapacity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity2");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfFactCost = CursorUtil.getColumnIndexOrThrow(_cursor, "factCost");
          final int _cursorIndexOfTimeWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWindows");
          final int _cursorIndexOfAllocationReference = CursorUtil.getColumnIndexOrThrow(_cursor, "allocationReference");
          final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
          final OrderEntity _result;
          // Only the first row is used; if more than one row shared a reference the rest would be
          // ignored, and an empty result emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final OrderStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = MxTypeConverters.stringToOrderStatus(_tmp);
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final String _tmpInstructions;
            _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
            final String _tmpClientName;
            _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            final String _tmpContactPerson;
            _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
            final String _tmpContactPhone;
            _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            final String _tmpContactEmail;
            _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            final CustomerLocation _tmpLocation;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
            _tmpLocation = MxTypeConverters.stringToCustomerLocation(_tmp_1);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final OrderKind _tmpOrderKind;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOrderKind);
            _tmpOrderKind = MxTypeConverters.stringToOrderKind(_tmp_2);
            final Double _tmpCapacity1;
            if (_cursor.isNull(_cursorIndexOfCapacity1)) {
              _tmpCapacity1 = null;
            } else {
              _tmpCapacity1 = _cursor.getDouble(_cursorIndexOfCapacity1);
            }
            final Double _tmpCapacity2;
            if (_cursor.isNull(_cursorIndexOfCapacity2)) {
              _tmpCapacity2 = null;
            } else {
              _tmpCapacity2 = _cursor.getDouble(_cursorIndexOfCapacity2);
            }
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            final Double _tmpFactCost;
            if (_cursor.isNull(_cursorIndexOfFactCost)) {
              _tmpFactCost = null;
            } else {
              _tmpFactCost = _cursor.getDouble(_cursorIndexOfFactCost);
            }
            final List<TimeWindow> _tmpTimeWindows;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTimeWindows);
            _tmpTimeWindows = MxTypeConverters.stringToTimeWindowList(_tmp_3);
            final String _tmpAllocationReference;
            _tmpAllocationReference = _cursor.getString(_cursorIndexOfAllocationReference);
            final OrderUiStatus _tmpUiStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
            _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
            _result = new OrderEntity(_tmpReference,_tmpName,_tmpStatus,_tmpDuration,_tmpComment,_tmpInstructions,_tmpClientName,_tmpContactPerson,_tmpContactPhone,_tmpContactEmail,_tmpLocation,_tmpPriority,_tmpOrderKind,_tmpCapacity1,_tmpCapacity2,_tmpCost,_tmpFactCost,_tmpTimeWindows,_tmpAllocationReference,_tmpUiStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when this callable is garbage collected, because the
      // Flow may re-run it many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData holding the full OrderRecord for one reference: the order plus its
   * attributes, items, attachments and signatures. The value is null when no order row matches.
   * Any write to any of the five tables recomputes it while the LiveData is observed.
   */
  @Override
  public LiveData<OrderRecord> getOrderRecord(final String reference) {
    final String _sql = "SELECT * FROM OrderEntity WHERE reference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (reference == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, reference);
    }
    // All five tables are watched, so a change to, say, one signature row refreshes the whole
    // record; the true flag marks the computation as transactional.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AttributeEntity",
        "OrderItemEntity",
        "AttachmentEntity",
        "SignatureEntity",
        "OrderEntity"}, true, new Callable<OrderRecord>() {
      @Override
      public OrderRecord call() throws Exception {
        // The order row and its four child lists are read inside one transaction, so a write
        // cannot land between them and leave the record mixing old and new data.
        __db.beginTransaction();
        try {
          // The record read uses the query with its copy flag set, unlike the plain order reads.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
            final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
            final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
            final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
            final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfOrderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "orderKind");
            final int _cursorIndexOfCapacity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity1");
            final int _cursorIndexOfCapacity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity2");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
            final int _cursorIndexOfFactCost = CursorUtil.getColumnIndexOrThrow(_cursor, "factCost");
            final int _cursorIndexOfTimeWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWindows");
            final int _cursorIndexOfAllocationReference = CursorUtil.getColumnIndexOrThrow(_cursor, "allocationReference");
            final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
            // One map per relation, keyed by order reference; each will hold the list that the
            // matching relationship loader fills.
            final ArrayMap<String, ArrayList<AttributeEntity>> _collectionAttributes = new ArrayMap<String, ArrayList<AttributeEntity>>();
            final ArrayMap<String, ArrayList<OrderItemEntity>> _collectionOrderItems = new ArrayMap<String, ArrayList<OrderItemEntity>>();
            final ArrayMap<String, ArrayList<AttachmentEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<AttachmentEntity>>();
            final ArrayMap<String, ArrayList<SignatureEntity>> _collectionSignature = new ArrayMap<String, ArrayList<SignatureEntity>>();
            // First pass over the order rows only gathers keys: every distinct reference gets one
            // empty list per relation, and a repeated reference reuses the list already there.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfReference);
              if (_collectionAttributes.get(_tmpKey) == null) {
                _collectionAttributes.put(_tmpKey, new ArrayList<AttributeEntity>());
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfReference);
              if (_collectionOrderItems.get(_tmpKey_1) == null) {
                _collectionOrderItems.put(_tmpKey_1, new ArrayList<OrderItemEntity>());
              }
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfReference);
              if (_collectionAttachments.get(_tmpKey_2) == null) {
                _collectionAttachments.put(_tmpKey_2, new ArrayList<AttachmentEntity>());
              }
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfReference);
              if (_collectionSignature.get(_tmpKey_3) == null) {
                _collectionSignature.put(_tmpKey_3, new ArrayList<SignatureEntity>());
              }
            }
            // The cursor is rewound after the first pass; the second pass below starts again from
            // the first row.
            _cursor.moveToPosition(-1);
            // The four loaders each issue their own IN query against the collected keys and append
            // into the lists in place, so they must all run before the record is assembled and can
            // run in any order among themselves.
            __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_collectionAttributes);
            __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_collectionOrderItems);
            __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(_collectionAttachments);
            __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(_collectionSignature);
            final OrderRecord _result;
            // Only the first order row becomes the result, since the query selects by a single
            // reference; an empty cursor leaves the result null and skips all the list lookups.
            if(_cursor.moveToFirst()) {
              final OrderEntity _tmpOrder;
              // The order entity is built unless every one of its twenty columns is NULL. For
              // example a row with only reference and name set still yields an entity whose other
              // fields are null; only a fully NULL row gives a record holding a null order.
              if (!(_cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfClientName) && _cursor.isNull(_cursorIndexOfContactPerson) && _cursor.isNull(_cursorIndexOfContactPhone) && _cursor.isNull(_cursorIndexOfContactEmail) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfOrderKind) && _cursor.isNull(_cursorIndexOfCapacity1) && _cursor.isNull(_cursorIndexOfCapacity2) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfFactCost) && _cursor.isNull(_cursorIndexOfTimeWindows) && _cursor.isNull(_cursorIndexOfAllocationReference) && _cursor.isNull(_cursorIndexOfUiStatus))) {
                final String _tmpReference;
                _tmpReference = _cursor.getString(_cursorIndexOfReference);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final OrderStatus _tmpStatus;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStatus);
                _tmpStatus = MxTypeConverters.stringToOrderStatus(_tmp);
                final Long _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                  _tmpDuration = null;
                } else {
                  _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                }
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                final String _tmpInstructions;
                _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                final String _tmpClientName;
                _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
                final String _tmpContactPerson;
                _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                final String _tmpContactPhone;
                _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
                final String _tmpContactEmail;
                _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
                final CustomerLocation _tmpLocation;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                _tmpLocation = MxTypeConverters.stringToCustomerLocation(_tmp_1);
                final Integer _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                  _tmpPriority = null;
                } else {
                  _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                }
                final OrderKind _tmpOrderKind;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfOrderKind);
                _tmpOrderKind = MxTypeConverters.stringToOrderKind(_tmp_2);
                final Double _tmpCapacity1;
                if (_cursor.isNull(_cursorIndexOfCapacity1)) {
                  _tmpCapacity1 = null;
                } else {
                  _tmpCapacity1 = _cursor.getDouble(_cursorIndexOfCapacity1);
                }
                final Double _tmpCapacity2;
                if (_cursor.isNull(_cursorIndexOfCapacity2)) {
                  _tmpCapacity2 = null;
                } else {
                  _tmpCapacity2 = _cursor.getDouble(_cursorIndexOfCapacity2);
                }
                final Double _tmpCost;
                if (_cursor.isNull(_cursorIndexOfCost)) {
                  _tmpCost = null;
                } else {
                  _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                }
                final Double _tmpFactCost;
                if (_cursor.isNull(_cursorIndexOfFactCost)) {
                  _tmpFactCost = null;
                } else {
                  _tmpFactCost = _cursor.getDouble(_cursorIndexOfFactCost);
                }
                final List<TimeWindow> _tmpTimeWindows;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfTimeWindows);
                _tmpTimeWindows = MxTypeConverters.stringToTimeWindowList(_tmp_3);
                final String _tmpAllocationReference;
                _tmpAllocationReference = _cursor.getString(_cursorIndexOfAllocationReference);
                final OrderUiStatus _tmpUiStatus;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
                _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
                _tmpOrder = new OrderEntity(_tmpReference,_tmpName,_tmpStatus,_tmpDuration,_tmpComment,_tmpInstructions,_tmpClientName,_tmpContactPerson,_tmpContactPhone,_tmpContactEmail,_tmpLocation,_tmpPriority,_tmpOrderKind,_tmpCapacity1,_tmpCapacity2,_tmpCost,_tmpFactCost,_tmpTimeWindows,_tmpAllocationReference,_tmpUiStatus);
              }  else  {
                _tmpOrder = null;
              }
              // Each relation list is fetched from its map by the row's reference, with a fresh
              // empty list as a fallback when no entry exists, so the record never receives a null
              // list.
              final ArrayList<AttributeEntity> _tmpAttributesCollection;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfReference);
              final ArrayList<AttributeEntity> _tmp_5 = _collectionAttributes.get(_tmpKey_4);
              if (_tmp_5 != null) {
                _tmpAttributesCollection = _tmp_5;
              } else {
                _tmpAttributesCollection = new ArrayList<AttributeEntity>();
              }
              final ArrayList<OrderItemEntity> _tmpOrderItemsCollection;
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfReference);
              final ArrayList<OrderItemEntity> _tmp_6 = _collectionOrderItems.get(_tmpKey_5);
              if (_tmp_6 != null) {
                _tmpOrderItemsCollection = _tmp_6;
              } else {
                _tmpOrderItemsCollection = new ArrayList<OrderItemEntity>();
              }
              final ArrayList<AttachmentEntity> _tmpAttachmentsCollection;
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfReference);
              final ArrayList<AttachmentEntity> _tmp_7 = _collectionAttachments.get(_tmpKey_6);
              if (_tmp_7 != null) {
                _tmpAttachmentsCollection = _tmp_7;
              } else {
                _tmpAttachmentsCollection = new ArrayList<AttachmentEntity>();
              }
              final ArrayList<SignatureEntity> _tmpSignatureCollection;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfReference);
              final ArrayList<SignatureEntity> _tmp_8 = _collectionSignature.get(_tmpKey_7);
              if (_tmp_8 != null) {
                _tmpSignatureCollection = _tmp_8;
              } else {
                _tmpSignatureCollection = new ArrayList<SignatureEntity>();
              }
              // The record is constructed with the order and then given its four lists through
              // setters; the lists are the very objects the loaders filled.
              _result = new OrderRecord(_tmpOrder);
              _result.setAttributes(_tmpAttributesCollection);
              _result.setOrderItems(_tmpOrderItemsCollection);
              _result.setAttachments(_tmpAttachmentsCollection);
              _result.setSignature(_tmpSignatureCollection);
            } else {
              _result = null;
            }
            // Marking the transaction successful before returning lets the endTransaction in the
            // outer finally commit; if anything above throws, that endTransaction runs without the
            // mark and the read transaction is rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the query object stays bound so the LiveData can
            // re-run it, and is released in finalize below.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releasing on collection instead of after each run keeps the shared query object usable for
      // every later recomputation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the same composite OrderRecord as getOrderRecord, but once, as a suspend call; it
   * resumes with null when no order row has the reference.
   */
  @Override
  public Object getOrderRecordSuspend(final String reference,
      final Continuation<? super OrderRecord> continuation) {
    final String _sql = "SELECT * FROM OrderEntity WHERE reference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (reference == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, reference);
    }
    // Passing true asks Room to run the callable as a transaction on its coroutine transaction
    // path, and the callable additionally opens its own nested transaction around the reads.
    return CoroutinesRoom.execute(__db, true, new Callable<OrderRecord>() {
      @Override
      public OrderRecord call() throws Exception {
        __db.beginTransaction();
        try {
          // Cursor columns are resolved with throwing lookups, so a missing order column fails the
          // call before any relation is loaded.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
            final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
            final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
            final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
            final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfOrderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "orderKind");
            final int _cursorIndexOfCapacity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity1");
            final int _cursorIndexOfCapacity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity2");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
            final int _cursorIndexOfFactCost = CursorUtil.getColumnIndexOrThrow(_cursor, "factCost");
            final int _cursorIndexOfTimeWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWindows");
            final int _cursorIndexOfAllocationReference = CursorUtil.getColumnIndexOrThrow(_cursor, "allocationReference");
            final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
            final ArrayMap<String, ArrayList<AttributeEntity>> _collectionAttributes = new ArrayMap<String, ArrayList<AttributeEntity>>();
            final ArrayMap<String, ArrayList<OrderItemEntity>> _collectionOrderItems = new ArrayMap<String, ArrayList<OrderItemEntity>>();
            final ArrayMap<String, ArrayList<AttachmentEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<AttachmentEntity>>();
            final ArrayMap<String, ArrayList<SignatureEntity>> _collectionSignature = new ArrayMap<String, ArrayList<SignatureEntity>>();
            // First pass gathers one empty list per relation and distinct reference, shared by
            // repeated references.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfReference);
              if (_collectionAttributes.get(_tmpKey) == null) {
                _collectionAttributes.put(_tmpKey, new ArrayList<AttributeEntity>());
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfReference);
              if (_collectionOrderItems.get(_tmpKey_1) == null) {
                _collectionOrderItems.put(_tmpKey_1, new ArrayList<OrderItemEntity>());
              }
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfReference);
              if (_collectionAttachments.get(_tmpKey_2) == null) {
                _collectionAttachments.put(_tmpKey_2, new ArrayList<AttachmentEntity>());
              }
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfReference);
              if (_collectionSignature.get(_tmpKey_3) == null) {
                _collectionSignature.put(_tmpKey_3, new ArrayList<SignatureEntity>());
              }
            }
            // Rewind, then run the four relationship loaders; all four must finish before the
            // second pass reads their lists.
            _cursor.moveToPosition(-1);
            __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_collectionAttributes);
            __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_collectionOrderItems);
            __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(_collectionAttachments);
            __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(_collectionSignature);
            final OrderRecord _result;
            // Only the first row is turned into a record; no row means the suspend call resumes
            // with null.
            if(_cursor.moveToFirst()) {
              final OrderEntity _tmpOrder;
              // An order entity is created unless all twenty columns are NULL, the same rule as in
              // the LiveData variant.
              if (!(_cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfClientName) && _cursor.isNull(_cursorIndexOfContactPerson) && _cursor.isNull(_cursorIndexOfContactPhone) && _cursor.isNull(_cursorIndexOfContactEmail) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfOrderKind) && _cursor.isNull(_cursorIndexOfCapacity1) && _cursor.isNull(_cursorIndexOfCapacity2) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfFactCost) && _cursor.isNull(_cursorIndexOfTimeWindows) && _cursor.isNull(_cursorIndexOfAllocationReference) && _cursor.isNull(_cursorIndexOfUiStatus))) {
                final String _tmpReference;
                _tmpReference = _cursor.getString(_cursorIndexOfReference);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final OrderStatus _tmpStatus;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStatus);
                _tmpStatus = MxTypeConverters.stringToOrderStatus(_tmp);
                final Long _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                  _tmpDuration = null;
                } else {
                  _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                }
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                final String _tmpInstructions;
                _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                final String _tmpClientName;
                _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
                final String _tmpContactPerson;
                _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                final String _tmpContactPhone;
                _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
                final String _tmpContactEmail;
                _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
                final CustomerLocation _tmpLocation;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                _tmpLocation = MxTypeConverters.stringToCustomerLocation(_tmp_1);
                final Integer _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                  _tmpPriority = null;
                } else {
                  _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                }
                final OrderKind _tmpOrderKind;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfOrderKind);
                _tmpOrderKind = MxTypeConverters.stringToOrderKind(_tmp_2);
                final Double _tmpCapacity1;
                if (_cursor.isNull(_cursorIndexOfCapacity1)) {
                  _tmpCapacity1 = null;
                } else {
                  _tmpCapacity1 = _cursor.getDouble(_cursorIndexOfCapacity1);
                }
                final Double _tmpCapacity2;
                if (_cursor.isNull(_cursorIndexOfCapacity2)) {
                  _tmpCapacity2 = null;
                } else {
                  _tmpCapacity2 = _cursor.getDouble(_cursorIndexOfCapacity2);
                }
                final Double _tmpCost;
                if (_cursor.isNull(_cursorIndexOfCost)) {
                  _tmpCost = null;
                } else {
                  _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                }
                final Double _tmpFactCost;
                if (_cursor.isNull(_cursorIndexOfFactCost)) {
                  _tmpFactCost = null;
                } else {
                  _tmpFactCost = _cursor.getDouble(_cursorIndexOfFactCost);
                }
                final List<TimeWindow> _tmpTimeWindows;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfTimeWindows);
                _tmpTimeWindows = MxTypeConverters.stringToTimeWindowList(_tmp_3);
                final String _tmpAllocationReference;
                _tmpAllocationReference = _cursor.getString(_cursorIndexOfAllocationReference);
                final OrderUiStatus _tmpUiStatus;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
                _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
                _tmpOrder = new OrderEntity(_tmpReference,_tmpName,_tmpStatus,_tmpDuration,_tmpComment,_tmpInstructions,_tmpClientName,_tmpContactPerson,_tmpContactPhone,_tmpContactEmail,_tmpLocation,_tmpPriority,_tmpOrderKind,_tmpCapacity1,_tmpCapacity2,_tmpCost,_tmpFactCost,_tmpTimeWindows,_tmpAllocationReference,_tmpUiStatus);
              }  else  {
                _tmpOrder = null;
              }
              // Relation lists come from the maps, falling back to new empty lists, so every list
              // on the record is non-null.
              final ArrayList<AttributeEntity> _tmpAttributesCollection;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfReference);
              final ArrayList<AttributeEntity> _tmp_5 = _collectionAttributes.get(_tmpKey_4);
              if (_tmp_5 != null) {
                _tmpAttributesCollection = _tmp_5;
              } else {
                _tmpAttributesCollection = new ArrayList<AttributeEntity>();
              }
              final ArrayList<OrderItemEntity> _tmpOrderItemsCollection;
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfReference);
              final ArrayList<OrderItemEntity> _tmp_6 = _collectionOrderItems.get(_tmpKey_5);
              if (_tmp_6 != null) {
                _tmpOrderItemsCollection = _tmp_6;
              } else {
                _tmpOrderItemsCollection = new ArrayList<OrderItemEntity>();
              }
              final ArrayList<AttachmentEntity> _tmpAttachmentsCollection;
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfReference);
              final ArrayList<AttachmentEntity> _tmp_7 = _collectionAttachments.get(_tmpKey_6);
              if (_tmp_7 != null) {
                _tmpAttachmentsCollection = _tmp_7;
              } else {
                _tmpAttachmentsCollection = new ArrayList<AttachmentEntity>();
              }
              final ArrayList<SignatureEntity> _tmpSignatureCollection;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfReference);
              final ArrayList<SignatureEntity> _tmp_8 = _collectionSignature.get(_tmpKey_7);
              if (_tmp_8 != null) {
                _tmpSignatureCollection = _tmp_8;
              } else {
                _tmpSignatureCollection = new ArrayList<SignatureEntity>();
              }
              // The four setters attach the filled lists to the record; the record and its lists
              // are built fresh for this single call.
              _result = new OrderRecord(_tmpOrder);
              _result.setAttributes(_tmpAttributesCollection);
              _result.setOrderItems(_tmpOrderItemsCollection);
              _result.setAttachments(_tmpAttachmentsCollection);
              _result.setSignature(_tmpSignatureCollection);
            } else {
              _result = null;
            }
            // Marks the nested transaction successful so the following endTransaction commits
            // instead of rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Because this query runs only once, the query object is released right after the
            // cursor closes rather than on collection.
            _statement.release();
          }
        } finally {
          // Always ends the transaction, committing when marked successful and rolling back when
          // an exception skipped the mark.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking version of the composite OrderRecord read: the same two-pass load of the order row
   * and its four relations inside one transaction, returning null when no order has the reference.
   */
  @Override
  public OrderRecord getOrderRecordSync(final String reference) {
    final String _sql = "SELECT * FROM OrderEntity WHERE reference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (reference == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, reference);
    }
    // Blocking reads are refused inside a suspending transaction, as in the other synchronous
    // methods.
    __db.assertNotSuspendingTransaction();
    // The transaction spans the order query and all four relationship queries, so the returned
    // record reflects one consistent database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
        final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
        final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
        final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
        final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
        final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final int _cursorIndexOfOrderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "orderKind");
        final int _cursorIndexOfCapacity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity1");
        final int _cursorIndexOfCapacity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity2");
        final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
        final int _cursorIndexOfFactCost = CursorUtil.getColumnIndexOrThrow(_cursor, "factCost");
        final int _cursorIndexOfTimeWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWindows");
        final int _cursorIndexOfAllocationReference = CursorUtil.getColumnIndexOrThrow(_cursor, "allocationReference");
        final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
        final ArrayMap<String, ArrayList<AttributeEntity>> _collectionAttributes = new ArrayMap<String, ArrayList<AttributeEntity>>();
        final ArrayMap<String, ArrayList<OrderItemEntity>> _collectionOrderItems = new ArrayMap<String, ArrayList<OrderItemEntity>>();
        final ArrayMap<String, ArrayList<AttachmentEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<AttachmentEntity>>();
        final ArrayMap<String, ArrayList<SignatureEntity>> _collectionSignature = new ArrayMap<String, ArrayList<SignatureEntity>>();
        // Collects one empty list per relation for each distinct reference in the result; with a
        // single reference this normally gives one key per map.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfReference);
          if (_collectionAttributes.get(_tmpKey) == null) {
            _collectionAttributes.put(_tmpKey, new ArrayList<AttributeEntity>());
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfReference);
          if (_collectionOrderItems.get(_tmpKey_1) == null) {
            _collectionOrderItems.put(_tmpKey_1, new ArrayList<OrderItemEntity>());
          }
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfReference);
          if (_collectionAttachments.get(_tmpKey_2) == null) {
            _collectionAttachments.put(_tmpKey_2, new ArrayList<AttachmentEntity>());
          }
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfReference);
          if (_collectionSignature.get(_tmpKey_3) == null) {
            _collectionSignature.put(_tmpKey_3, new ArrayList<SignatureEntity>());
          }
        }
        // Rewinds the cursor and runs the four loaders, which fill the lists in place by issuing
        // one IN query each for the gathered keys.
        _cursor.moveToPosition(-1);
        __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_collectionAttributes);
        __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_collectionOrderItems);
        __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(_collectionAttachments);
        __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(_collectionSignature);
        final OrderRecord _result;
        // Only the first row is used; an empty cursor returns null without building any lists.
        if(_cursor.moveToFirst()) {
          final OrderEntity _tmpOrder;
          // The entity is null only when all twenty order columns are NULL; otherwise every column
          // is mapped, with null handling for each nullable numeric column.
          if (!(_cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfClientName) && _cursor.isNull(_cursorIndexOfContactPerson) && _cursor.isNull(_cursorIndexOfContactPhone) && _cursor.isNull(_cursorIndexOfContactEmail) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfOrderKind) && _cursor.isNull(_cursorIndexOfCapacity1) && _cursor.isNull(_cursorIndexOfCapacity2) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfFactCost) && _cursor.isNull(_cursorIndexOfTimeWindows) && _cursor.isNull(_cursorIndexOfAllocationReference) && _cursor.isNull(_cursorIndexOfUiStatus))) {
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final OrderStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = MxTypeConverters.stringToOrderStatus(_tmp);
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final String _tmpInstructions;
            _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
            final String _tmpClientName;
            _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            final String _tmpContactPerson;
            _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
            final String _tmpContactPhone;
            _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            final String _tmpContactEmail;
            _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            final CustomerLocation _tmpLocation;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
            _tmpLocation = MxTypeConverters.stringToCustomerLocation(_tmp_1);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final OrderKind _tmpOrderKind;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOrderKind);
            _tmpOrderKind = MxTypeConverters.stringToOrderKind(_tmp_2);
            final Double _tmpCapacity1;
            if (_cursor.isNull(_cursorIndexOfCapacity1)) {
              _tmpCapacity1 = null;
            } else {
              _tmpCapacity1 = _cursor.getDouble(_cursorIndexOfCapacity1);
            }
            final Double _tmpCapacity2;
            if (_cursor.isNull(_cursorIndexOfCapacity2)) {
              _tmpCapacity2 = null;
            } else {
              _tmpCapacity2 = _cursor.getDouble(_cursorIndexOfCapacity2);
            }
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            final Double _tmpFactCost;
            if (_cursor.isNull(_cursorIndexOfFactCost)) {
              _tmpFactCost = null;
            } else {
              _tmpFactCost = _cursor.getDouble(_cursorIndexOfFactCost);
            }
            final List<TimeWindow> _tmpTimeWindows;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTimeWindows);
            _tmpTimeWindows = MxTypeConverters.stringToTimeWindowList(_tmp_3);
            final String _tmpAllocationReference;
            _tmpAllocationReference = _cursor.getString(_cursorIndexOfAllocationReference);
            final OrderUiStatus _tmpUiStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
            _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
            _tmpOrder = new OrderEntity(_tmpReference,_tmpName,_tmpStatus,_tmpDuration,_tmpComment,_tmpInstructions,_tmpClientName,_tmpContactPerson,_tmpContactPhone,_tmpContactEmail,_tmpLocation,_tmpPriority,_tmpOrderKind,_tmpCapacity1,_tmpCapacity2,_tmpCost,_tmpFactCost,_tmpTimeWindows,_tmpAllocationReference,_tmpUiStatus);
          }  else  {
            _tmpOrder = null;
          }
          // Relation lists are looked up by reference with an empty-list fallback, so callers can
          // iterate them without null checks.
          final ArrayList<AttributeEntity> _tmpAttributesCollection;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfReference);
          final ArrayList<AttributeEntity> _tmp_5 = _collectionAttributes.get(_tmpKey_4);
          if (_tmp_5 != null) {
            _tmpAttributesCollection = _tmp_5;
          } else {
            _tmpAttributesCollection = new ArrayList<AttributeEntity>();
          }
          final ArrayList<OrderItemEntity> _tmpOrderItemsCollection;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfReference);
          final ArrayList<OrderItemEntity> _tmp_6 = _collectionOrderItems.get(_tmpKey_5);
          if (_tmp_6 != null) {
            _tmpOrderItemsCollection = _tmp_6;
          } else {
            _tmpOrderItemsCollection = new ArrayList<OrderItemEntity>();
          }
          final ArrayList<AttachmentEntity> _tmpAttachmentsCollection;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfReference);
          final ArrayList<AttachmentEntity> _tmp_7 = _collectionAttachments.get(_tmpKey_6);
          if (_tmp_7 != null) {
            _tmpAttachmentsCollection = _tmp_7;
          } else {
            _tmpAttachmentsCollection = new ArrayList<AttachmentEntity>();
          }
          final ArrayList<SignatureEntity> _tmpSignatureCollection;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfReference);
          final ArrayList<SignatureEntity> _tmp_8 = _collectionSignature.get(_tmpKey_7);
          if (_tmp_8 != null) {
            _tmpSignatureCollection = _tmp_8;
          } else {
            _tmpSignatureCollection = new ArrayList<SignatureEntity>();
          }
          // Builds the record from the order and attaches the four lists with setters.
          _result = new OrderRecord(_tmpOrder);
          _result.setAttributes(_tmpAttributesCollection);
          _result.setOrderItems(_tmpOrderItemsCollection);
          _result.setAttachments(_tmpAttachmentsCollection);
          _result.setSignature(_tmpSignatureCollection);
        } else {
          _result = null;
        }
        // Marks success so the finally block below commits; skipped when an exception is thrown,
        // which makes endTransaction roll back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Cursor and query object are both freed once this single read is done.
        _statement.release();
      }
    } finally {
      // The transaction is ended even on failure, so a thrown exception never leaves the
      // connection inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Blocking read of one OrderEntity by reference with no relations and no transaction; returns
   * null when no row matches, and uses only the first row if several do.
   */
  @Override
  public OrderEntity getOrderSync(final String reference) {
    final String _sql = "SELECT * FROM OrderEntity WHERE reference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (reference == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, reference);
    }
    __db.assertNotSuspendingTransaction();
    // A single SELECT needs no explicit transaction here, unlike the composite reads that issue
    // five queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOrderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "orderKind");
      final int _cursorIndexOfCapacity1 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity1");
      final int _cursorIndexOfCapacity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity2");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfFactCost = CursorUtil.getColumnIndexOrThrow(_cursor, "factCost");
      final int _cursorIndexOfTimeWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWindows");
      final int _cursorIndexOfAllocationReference = CursorUtil.getColumnIndexOrThrow(_cursor, "allocationReference");
      final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
      final OrderEntity _result;
      // moveToFirst fails on an empty cursor, which leads straight to the null result below.
      if(_cursor.moveToFirst()) {
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final OrderStatus _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = MxTypeConverters.stringToOrderStatus(_tmp);
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpInstructions;
        _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpContactPerson;
        _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        final String _tmpContactPhone;
        _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
        final String _tmpContactEmail;
        _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
        final CustomerLocation _tmpLocation;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
        _tmpLocation = MxTypeConverters.stringToCustomerLocation(_tmp_1);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final OrderKind _tmpOrderKind;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfOrderKind);
        _tmpOrderKind = MxTypeConverters.stringToOrderKind(_tmp_2);
        final Double _tmpCapacity1;
        if (_cursor.isNull(_cursorIndexOfCapacity1)) {
          _tmpCapacity1 = null;
        } else {
          _tmpCapacity1 = _cursor.getDouble(_cursorIndexOfCapacity1);
        }
        final Double _tmpCapacity2;
        if (_cursor.isNull(_cursorIndexOfCapacity2)) {
          _tmpCapacity2 = null;
        } else {
          _tmpCapacity2 = _cursor.getDouble(_cursorIndexOfCapacity2);
        }
        final Double _tmpCost;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmpCost = null;
        } else {
          _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        }
        final Double _tmpFactCost;
        if (_cursor.isNull(_cursorIndexOfFactCost)) {
          _tmpFactCost = null;
        } else {
          _tmpFactCost = _cursor.getDouble(_cursorIndexOfFactCost);
        }
        final List<TimeWindow> _tmpTimeWindows;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTimeWindows);
        _tmpTimeWindows = MxTypeConverters.stringToTimeWindowList(_tmp_3);
        final String _tmpAllocationReference;
        _tmpAllocationReference = _cursor.getString(_cursorIndexOfAllocationReference);
        final OrderUiStatus _tmpUiStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
        _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
        _result = new OrderEntity(_tmpReference,_tmpName,_tmpStatus,_tmpDuration,_tmpComment,_tmpInstructions,_tmpClientName,_tmpContactPerson,_tmpContactPhone,_tmpContactEmail,_tmpLocation,_tmpPriority,_tmpOrderKind,_tmpCapacity1,_tmpCapacity2,_tmpCost,_tmpFactCost,_tmpTimeWindows,_tmpAllocationReference,_tmpUiStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the query object are released whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets the raw status text of the order with the given reference and returns the number of rows
   * changed, 0 when no order has that reference. The status is stored exactly as given, without
   * passing through orderStatusToString.
   */
  @Override
  public int updateStatus(final String reference, final String status) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement; it must be released in the finally block or later
    // calls would prepare a new statement each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // Status fills the first placeholder because the SQL sets status before matching on reference.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // Reference fills the second placeholder; a null reference binds NULL and matches no row, so
    // the method returns 0.
    _argIndex = 2;
    if (reference == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reference);
    }
    // The update runs in its own transaction so the change commits as one step and the table
    // invalidation is reported to observers.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows the UPDATE touched, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared holder only after the transaction has ended, whether
      // the update succeeded or threw.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  /**
   * Deletes the stored row with the order's reference inside a transaction; an order whose
   * reference matches no row deletes nothing and raises no error.
   */
  @Override
  public void delete(final OrderEntity order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the reference and executes the delete; the returned row count is discarded
      // here.
      __deletionAdapterOfOrderEntity.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one order and returns its SQLite row id, or -1 when INSERT OR IGNORE skipped the row
   * because it conflicted with an existing one.
   */
  @Override
  public long insert(final OrderEntity order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id comes from the insertion adapter, which binds all twenty columns through the same
      // bind method used by the list insert.
      long _result = __insertionAdapterOfOrderEntity.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the stored row matching the order's reference, inside a transaction;
   * a reference with no stored row changes nothing.
   */
  @Override
  public void update(final OrderEntity order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE OR ABORT statement; a constraint failure throws, skips
      // setTransactionSuccessful and rolls back.
      __updateAdapterOfOrderEntity.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend form of the single update: Room runs the callable as a transaction off the caller's
   * thread and resumes with Unit once it commits.
   */
  @Override
  public Object updateSuspend(final OrderEntity order,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same update adapter as the blocking call, so both write identical column values for
          // the same entity.
          __updateAdapterOfOrderEntity.handle(order);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs OrderDao's own upsert logic for one entity inside a single transaction, so whatever
   * inserts or updates that logic performs either all commit together or all roll back.
   */
  @Override
  public void upsert(final OrderEntity entity) {
    __db.beginTransaction();
    try {
      // Calls the superclass body directly; this class only adds the transaction around it.
      OrderDao_Impl.super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend form of the list update: every entity in the list is updated inside one transaction,
   * so a failure on any one rolls back the updates already applied to the others.
   */
  @Override
  public Object updateSuspend(final List<? extends OrderEntity> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the update statement once per entity in list order;
          // entities whose reference matches no row are simply skipped.
          __updateAdapterOfOrderEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs OrderDao's list upsert inside one transaction, so the whole batch commits or rolls back
   * as a unit.
   */
  @Override
  public void upsert(final List<? extends OrderEntity> list) {
    __db.beginTransaction();
    try {
      OrderDao_Impl.super.upsert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows for every order in the list by reference, all in one transaction; an empty
   * list opens and commits a transaction that changes nothing.
   */
  @Override
  public void delete(final List<? extends OrderEntity> orderList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity triggers one DELETE by its reference, processed in list order.
      __deletionAdapterOfOrderEntity.handleMultiple(orderList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every order in one transaction and returns their row ids in the same order as the
   * input, with -1 in place of any row that INSERT OR IGNORE skipped.
   */
  @Override
  public List<Long> insert(final List<? extends OrderEntity> rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids list is built by the insertion adapter, one entry per input row, so its size
      // always matches the input list.
      List<Long> _result = __insertionAdapterOfOrderEntity.insertAndReturnIdsList(rows);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every order in the list by its reference inside one transaction; a constraint failure
   * on any row aborts and rolls back the whole batch.
   */
  @Override
  public void update(final List<? extends OrderEntity> orderList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the full-row UPDATE once per entity in list order.
      __updateAdapterOfOrderEntity.handleMultiple(orderList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
