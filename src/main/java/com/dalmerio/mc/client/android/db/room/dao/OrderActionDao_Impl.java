/*
 * Stores and loads order actions in SQLite through the RoomDatabase given to the constructor. The
 * constructor builds three statement adapters (insert, delete, update), and the public write
 * methods run them inside a transaction on that shared database. getAllOrderActions returns a
 * LiveData that re-reads every action whenever the action, attribute or order item tables change.
 * Each read pairs every action with the attributes and order items that share its orderReference.
 * Those related rows are loaded with a second set of IN queries, split into groups of at most 999
 * keys.
 */
package com.dalmerio.mc.client.android.db.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmerio.mc.client.android.db.room.MxTypeConverters;
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity;
import com.dalmerio.mc.client.android.db.room.entities.LocalizeStringEntity;
import com.dalmerio.mc.client.android.db.room.entities.OrderActionEntity;
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity;
import com.dalmerio.mc.client.android.db.room.records.OrderActionRecord;
import com.dalmerio.mc.client.android.http.model.DataType;
import com.dalmerio.mc.client.android.http.model.OrderActionName;
import com.dalmerio.mc.client.android.http.model.OrderItemStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete OrderActionDao that turns each abstract operation into SQL statements run through the
 * adapters built in the constructor and the single RoomDatabase held in __db.
 */
public final class OrderActionDao_Impl extends OrderActionDao {
  /**
   * Database shared by every method here; all transactions begin and end on it, and its
   * invalidation tracker drives the LiveData query.
   */
  private final RoomDatabase __db;

  /**
   * Binds one entity into an INSERT OR IGNORE, so a row whose uid already exists is left untouched
   * instead of raising a conflict; on Android the id reported for such a skipped row is -1.
   */
  private final EntityInsertionAdapter<OrderActionEntity> __insertionAdapterOfOrderActionEntity;

  /**
   * Deletes by uid alone, so only the key of the passed entity matters; its other fields are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<OrderActionEntity> __deletionAdapterOfOrderActionEntity;

  /**
   * Rewrites all eight columns of the row matched by the entity's uid; OR ABORT makes a constraint
   * violation fail the statement.
   */
  private final EntityDeletionOrUpdateAdapter<OrderActionEntity> __updateAdapterOfOrderActionEntity;

  public OrderActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderActionEntity = new EntityInsertionAdapter<OrderActionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `OrderActionEntity` (`uid`,`actionTime`,`orderReference`,`action`,`driverReference`,`parameters`,`itemStates`,`factCost`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderActionEntity entity) {
        // Placeholders 1 to 8 follow the column order in the INSERT text; a reordering on either
        // side would store values in the wrong columns.
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        // The Date is stored as a Long via the converter; a null date or a null converter result
        // is stored as SQL NULL.
        final Long _tmp = MxTypeConverters.dateToTimestamp(entity.getActionTime());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getOrderReference() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOrderReference());
        }
        // Action names, parameter maps and item-state maps are stored as strings produced by
        // MxTypeConverters, and each is read back with the matching reverse converter.
        final String _tmp_1 = MxTypeConverters.orderActionNameToString(entity.getAction());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getDriverReference() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDriverReference());
        }
        final String _tmp_2 = MxTypeConverters.stringsMapToString(entity.getParameters());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = MxTypeConverters.stringOrderItemStatusMapToString(entity.getItemStates());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        // factCost is a primitive double, so it never needs a null check and is always bound as a
        // number.
        statement.bindDouble(8, entity.getFactCost());
      }
    };
    this.__deletionAdapterOfOrderActionEntity = new EntityDeletionOrUpdateAdapter<OrderActionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OrderActionEntity` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderActionEntity entity) {
        // With a null uid the WHERE clause compares uid = NULL, which is never true in SQL, so
        // nothing is deleted.
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
      }
    };
    this.__updateAdapterOfOrderActionEntity = new EntityDeletionOrUpdateAdapter<OrderActionEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: the first eight fill the SET list and the ninth selects the row, so
        // the uid is bound twice.
        return "UPDATE OR ABORT `OrderActionEntity` SET `uid` = ?,`actionTime` = ?,`orderReference` = ?,`action` = ?,`driverReference` = ?,`parameters` = ?,`itemStates` = ?,`factCost` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderActionEntity entity) {
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        final Long _tmp = MxTypeConverters.dateToTimestamp(entity.getActionTime());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getOrderReference() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOrderReference());
        }
        final String _tmp_1 = MxTypeConverters.orderActionNameToString(entity.getAction());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getDriverReference() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDriverReference());
        }
        final String _tmp_2 = MxTypeConverters.stringsMapToString(entity.getParameters());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = MxTypeConverters.stringOrderItemStatusMapToString(entity.getItemStates());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        statement.bindDouble(8, entity.getFactCost());
        // Parameter 9 is the WHERE key; because it comes from the same entity as parameter 1, the
        // row keeps its uid, and a null uid matches no row.
        if (entity.getUid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUid());
        }
      }
    };
  }

  @Override
  public long insert(OrderActionEntity orderAction) {
    // Blocking entry points first ask Room to check that no suspending (coroutine) transaction
    // conflicts with this thread before opening their own.
    __db.assertNotSuspendingTransaction();
    // The begin / setTransactionSuccessful / endTransaction order means that if the adapter
    // throws, success is never marked and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrderActionEntity.insertAndReturnId(orderAction);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<? extends OrderActionEntity> orderActions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All inserts share one transaction, so either every row in the list is written or, on an
      // exception, none are; the returned ids follow the input order.
      final List<Long> _result = __insertionAdapterOfOrderActionEntity.insertAndReturnIdsList(orderActions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(OrderActionEntity orderAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were affected, but that count is dropped, so an update that
      // matched no uid passes silently.
      __updateAdapterOfOrderActionEntity.handle(orderAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends OrderActionEntity> orderActions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is updated in one transaction; a failure on any element rolls back the
      // earlier ones too.
      __updateAdapterOfOrderActionEntity.handleMultiple(orderActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(OrderActionEntity orderAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderActionEntity.handle(orderAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends OrderActionEntity> orderActions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity in the list is deleted by its uid within one transaction.
      __deletionAdapterOfOrderActionEntity.handleMultiple(orderActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final OrderActionEntity action) {
    // Wraps the inherited upsert logic from OrderActionDao in one transaction, so whatever it
    // writes commits or rolls back as a unit.
    __db.beginTransaction();
    try {
      super.upsert(action);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends OrderActionEntity> addedActions) {
    // Same wrapping as the single-entity upsert, covering the whole list in one transaction.
    __db.beginTransaction();
    try {
      super.upsert(addedActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final OrderActionEntity orderAction, final Continuation<? super Unit> continuation) {
    // CoroutinesRoom.execute with inTransaction true runs the Callable away from the caller and
    // resumes the continuation with Unit; the Object return type lets the suspend function hand
    // back the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The Callable still opens its own transaction so the update commits only when handle
        // returns normally.
        __db.beginTransaction();
        try {
          __updateAdapterOfOrderActionEntity.handle(orderAction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSuspend(final List<? extends OrderActionEntity> orderActions,
      final Continuation<? super Unit> continuation) {
    // List form of updateSuspend; the whole batch runs in one transaction on Room's coroutine
    // path.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOrderActionEntity.handleMultiple(orderActions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<OrderActionRecord>> getAllOrderActions() {
    // Reads every action with no filter; zero bound arguments are needed, hence the 0 passed to
    // acquire.
    final String _sql = "SELECT * FROM OrderActionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The three table names tell the invalidation tracker to re-run the Callable when any of them
    // changes, because a record depends on rows from all three; true makes each run happen inside
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AttributeEntity","OrderItemEntity","OrderActionEntity"}, true, new Callable<List<OrderActionRecord>>() {
      @Override
      public List<OrderActionRecord> call() throws Exception {
        // Holding one transaction across the main query and both relation queries makes actions,
        // attributes and items come from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
            final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfDriverReference = CursorUtil.getColumnIndexOrThrow(_cursor, "driverReference");
            final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
            final int _cursorIndexOfItemStates = CursorUtil.getColumnIndexOrThrow(_cursor, "itemStates");
            final int _cursorIndexOfFactCost = CursorUtil.getColumnIndexOrThrow(_cursor, "factCost");
            // Both maps are keyed by orderReference; each value list is later filled with the
            // related rows and shared by every action carrying that key.
            final ArrayMap<String, ArrayList<AttributeEntity>> _collectionAttributes = new ArrayMap<String, ArrayList<AttributeEntity>>();
            final ArrayMap<String, ArrayList<OrderItemEntity>> _collectionItemEntities = new ArrayMap<String, ArrayList<OrderItemEntity>>();
            // First pass only gathers distinct orderReference keys. For actions with references A,
            // A, B this creates two keys, and both A actions later receive the same list objects.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfOrderReference);
              ArrayList<AttributeEntity> _tmpAttributesCollection = _collectionAttributes.get(_tmpKey);
              if (_tmpAttributesCollection == null) {
                _tmpAttributesCollection = new ArrayList<AttributeEntity>();
                _collectionAttributes.put(_tmpKey, _tmpAttributesCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfOrderReference);
              ArrayList<OrderItemEntity> _tmpItemEntitiesCollection = _collectionItemEntities.get(_tmpKey_1);
              if (_tmpItemEntitiesCollection == null) {
                _tmpItemEntitiesCollection = new ArrayList<OrderItemEntity>();
                _collectionItemEntities.put(_tmpKey_1, _tmpItemEntitiesCollection);
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // The relation lists are filled before any record is built, because records take the
            // lists by reference.
            __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_collectionAttributes);
            __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_collectionItemEntities);
            // Sized from the row count since exactly one record is added per cursor row.
            final List<OrderActionRecord> _result = new ArrayList<OrderActionRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final OrderActionEntity _tmpOrderActionEntity;
              // The entity is left null only when every one of the eight columns is NULL; a record
              // is still produced for such a row, with a null entity.
              if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfActionTime) && _cursor.isNull(_cursorIndexOfOrderReference) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfDriverReference) && _cursor.isNull(_cursorIndexOfParameters) && _cursor.isNull(_cursorIndexOfItemStates) && _cursor.isNull(_cursorIndexOfFactCost)) {
                _tmpOrderActionEntity = null;
              } else {
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                  _tmpUid = null;
                } else {
                  _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final Date _tmpActionTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfActionTime)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfActionTime);
                }
                // A NULL actionTime passes null into fromTimestamp, whose result becomes the
                // entity's date.
                _tmpActionTime = MxTypeConverters.fromTimestamp(_tmp);
                final String _tmpOrderReference;
                if (_cursor.isNull(_cursorIndexOfOrderReference)) {
                  _tmpOrderReference = null;
                } else {
                  _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
                }
                final OrderActionName _tmpAction;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAction)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfAction);
                }
                _tmpAction = MxTypeConverters.stringToOrderActionName(_tmp_1);
                final String _tmpDriverReference;
                if (_cursor.isNull(_cursorIndexOfDriverReference)) {
                  _tmpDriverReference = null;
                } else {
                  _tmpDriverReference = _cursor.getString(_cursorIndexOfDriverReference);
                }
                final Map<String, String> _tmpParameters;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfParameters)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfParameters);
                }
                _tmpParameters = MxTypeConverters.stringToStringsMap(_tmp_2);
                final Map<String, OrderItemStatus> _tmpItemStates;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfItemStates)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfItemStates);
                }
                _tmpItemStates = MxTypeConverters.stringToStringOrderItemStatusMap(_tmp_3);
                final double _tmpFactCost;
                // factCost is read with getDouble without a null check, so a NULL value arrives as
                // 0.0.
                _tmpFactCost = _cursor.getDouble(_cursorIndexOfFactCost);
                _tmpOrderActionEntity = new OrderActionEntity(_tmpUid,_tmpActionTime,_tmpOrderReference,_tmpAction,_tmpDriverReference,_tmpParameters,_tmpItemStates,_tmpFactCost);
              }
              // Falls back to a fresh empty list if the key has no entry, so setAttributes never
              // receives null.
              ArrayList<AttributeEntity> _tmpAttributesCollection_1 = _collectionAttributes.get(_cursor.getString(_cursorIndexOfOrderReference));
              if (_tmpAttributesCollection_1 == null) {
                _tmpAttributesCollection_1 = new ArrayList<AttributeEntity>();
              }
              // Same fallback for order items, keeping the record's item list non-null.
              ArrayList<OrderItemEntity> _tmpItemEntitiesCollection_1 = _collectionItemEntities.get(_cursor.getString(_cursorIndexOfOrderReference));
              if (_tmpItemEntitiesCollection_1 == null) {
                _tmpItemEntitiesCollection_1 = new ArrayList<OrderItemEntity>();
              }
              // The record wraps the entity first; the related lists are attached afterwards
              // through setters.
              final OrderActionRecord _item = new OrderActionRecord(_tmpOrderActionEntity);
              _item.setAttributes(_tmpAttributesCollection_1);
              _item.setItemEntities(_tmpItemEntitiesCollection_1);
              _result.add(_item);
            }
            // Nothing is written here; marking success only lets endTransaction close the read
            // transaction normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object is reused on every re-run of the Callable, so it is returned to Room's
      // pool only when the Callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each list in the map with AttributeEntity rows whose orderReference equals that list's
   * key, reading columns by name and tolerating absent ones.
   */
  private void __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(
      final ArrayMap<String, ArrayList<AttributeEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set would produce an invalid IN (), so nothing is queried.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 to stay within SQLite's bound-argument limit
    if (_map.size() > 999) {
      // Example with 2500 keys: the loop calls itself with 999, then 999 keys, and the final check
      // sends the remaining 502. Each chunk holds the same list objects, so results land in the
      // caller's map.
      ArrayMap<String, ArrayList<AttributeEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttributeEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // ArrayMap is walked by index with keyAt and valueAt, preserving the pairing of key and
        // list.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_tmpInnerMap);
          // A new map is created instead of clearing the old one, since the recursive call has
          // already consumed it.
          _tmpInnerMap = new ArrayMap<String, ArrayList<AttributeEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per key is appended, e.g. three keys give IN (?,?,?), keeping the argument
    // count equal to the key count.
    _stringBuilder.append("SELECT `id`,`orderReference`,`name`,`pdaVisible`,`pdaEditable`,`pdaRequired`,`order`,`dataType`,`value`,`en`,`ru`,`es`,`fr` FROM `AttributeEntity` WHERE `orderReference` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite binding positions start at 1, not 0.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, but IN never matches NULL, so a list stored under a null key
      // stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the orderReference column is missing there is no way to match rows to lists, so the
      // method returns and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderReference");
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 for absent columns; each field below then falls back to null,
      // false or 0 instead of throwing.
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
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key has no list in the map are skipped.
        final ArrayList<AttributeEntity> _tmpRelation = _map.get(_tmpKey);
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
          final LocalizeStringEntity _tmpPermission;
          // A LocalizeStringEntity is built only if at least one of en, ru, es or fr is present
          // and non-NULL; with only ru set, the other three are null inside it. If all are NULL,
          // the permission is null.
          if (_cursorIndexOfEn != -1 && !_cursor.isNull(_cursorIndexOfEn) || _cursorIndexOfRu != -1 && !_cursor.isNull(_cursorIndexOfRu)
              || _cursorIndexOfEs != -1 && !_cursor.isNull(_cursorIndexOfEs) || _cursorIndexOfFr != -1 && !_cursor.isNull(_cursorIndexOfFr)) {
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
            _tmpPermission = new LocalizeStringEntity(_tmpEn,_tmpRu,_tmpEs,_tmpFr);
          } else {
            _tmpPermission = null;
          }
          // Booleans are stored as integers: any non-zero value such as 2 reads as true, while
          // NULL or a missing column collapses to false.
          final boolean _tmpPdaVisible;
          final Boolean _tmp;
          if (_cursorIndexOfPdaVisible == -1) {
            _tmp = null;
          } else {
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPdaVisible)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPdaVisible);
            }
            _tmp = _tmp_1 == null ? null : _tmp_1 != 0;
          }
          if (_tmp == null) {
            _tmpPdaVisible = false;
          } else {
            _tmpPdaVisible = _tmp;
          }
          final boolean _tmpPdaEditable;
          final Boolean _tmp_2;
          if (_cursorIndexOfPdaEditable == -1) {
            _tmp_2 = null;
          } else {
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPdaEditable)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfPdaEditable);
            }
            _tmp_2 = _tmp_3 == null ? null : _tmp_3 != 0;
          }
          if (_tmp_2 == null) {
            _tmpPdaEditable = false;
          } else {
            _tmpPdaEditable = _tmp_2;
          }
          final boolean _tmpPdaRequired;
          final Boolean _tmp_4;
          if (_cursorIndexOfPdaRequired == -1) {
            _tmp_4 = null;
          } else {
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPdaRequired)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfPdaRequired);
            }
            _tmp_4 = _tmp_5 == null ? null : _tmp_5 != 0;
          }
          if (_tmp_4 == null) {
            _tmpPdaRequired = false;
          } else {
            _tmpPdaRequired = _tmp_4;
          }
          // A missing order column gives 0, and getLong also yields 0 for a NULL value.
          final long _tmpOrder;
          if (_cursorIndexOfOrder == -1) {
            _tmpOrder = 0;
          } else {
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
          }
          final DataType _tmpDataType;
          final String _tmp_6;
          if (_cursorIndexOfDataType == -1) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDataType);
          }
          // dataType is null when the column is absent; otherwise the stored string, which may be
          // null, goes through stringToDataType.
          _tmpDataType = _cursorIndexOfDataType == -1 ? null : MxTypeConverters.stringToDataType(_tmp_6);
          final String _tmpValue;
          if (_cursorIndexOfValue == -1) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _item_1 = new AttributeEntity(_tmpOrderReference,_tmpName,_tmpPermission,_tmpPdaVisible,_tmpPdaEditable,_tmpPdaRequired,_tmpOrder,_tmpDataType,_tmpValue);
          // The id is not a constructor argument, so it is applied afterwards with setId; a NULL
          // id reads as 0.
          if (_cursorIndexOfId != -1) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          // Adding to the shared list makes the attribute visible to every record that holds the
          // same orderReference.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map with OrderItemEntity rows whose orderReference equals its key,
   * using the same batching, placeholder and missing-column rules as the attribute helper.
   */
  private void __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(
      final ArrayMap<String, ArrayList<OrderItemEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      // Skips the query for an empty key set, which would otherwise yield an invalid IN ().
      return;
    }
    // Split large key sets into batches of 999 to stay within SQLite's bound-argument limit
    if (_map.size() > 999) {
      // Keys are sent in groups of 999 through recursive calls; the leftover group is flushed
      // after the loop.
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
      if (_tmpIndex > 0) {
        __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all seventeen item columns for every key in the IN list.
    _stringBuilder.append("SELECT `id`,`isRejected`,`orderReference`,`status`,`name`,`externalId`,`barcode`,`quantity`,`actualQuantity`,`costPerUnit`,`totalCost`,`description`,`failReason`,`comment`,`photo`,`isPicked`,`isShowed` FROM `OrderItemEntity` WHERE `orderReference` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order from position 1; null keys become NULL and therefore match
    // no row.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderReference");
      // Without the orderReference column no row can be matched to a list, so the helper exits
      // early.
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
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose key has a list in the map are turned into OrderItemEntity objects.
        final ArrayList<OrderItemEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OrderItemEntity _item_1;
          final String _tmpOrderReference;
          if (_cursorIndexOfOrderReference == -1) {
            _tmpOrderReference = null;
          } else {
            _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
          }
          final OrderItemStatus _tmpStatus;
          if (_cursorIndexOfStatus == -1) {
            _tmpStatus = null;
          } else {
            // The status text, possibly null, is converted with stringToOrderItemStatus; an absent
            // column gives a null status.
            _tmpStatus = MxTypeConverters.stringToOrderItemStatus(_cursor.getString(_cursorIndexOfStatus));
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
          // Quantities and costs use boxed types, so a NULL stays null and is kept apart from a
          // real 0 or 0.0.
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
          // isPicked and isShowed are three-state: NULL or a missing column gives null, otherwise
          // non-zero is true, unlike the attribute flags, which collapse NULL to false.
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
          _item_1 = new OrderItemEntity(_tmpOrderReference,_tmpStatus,_tmpName,_tmpExternalId,_tmpBarcode,_tmpQuantity,_tmpActualQuantity,_tmpCostPerUnit,_tmpTotalCost,_tmpDescription,_tmpFailReason,_tmpComment,_tmpPhoto,_tmpIsPicked,_tmpIsShowed);
          // id is set through a setter after construction; getInt turns a NULL id into 0.
          if (_cursorIndexOfId != -1) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          // isRejected is primitive, so a NULL value reads as 0 and becomes false before being
          // applied with setRejected.
          if (_cursorIndexOfIsRejected != -1) {
            final boolean _tmpIsRejected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRejected);
            _tmpIsRejected = _tmp_3 != 0;
            _item_1.setRejected(_tmpIsRejected);
          }
          // The item is appended to the list shared by all records with this orderReference.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
