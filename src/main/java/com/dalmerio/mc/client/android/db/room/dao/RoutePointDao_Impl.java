/*
 * Implements RoutePointDao on Room, mapping RoutePointEntity objects to and from the
 * RoutePointEntity table and building RoutePointRecord trees that reach down through allocations
 * and orders to attributes, order items, attachments and signatures. The three adapters built in
 * the constructor hold the insert, delete and update SQL with their binding code, and every write
 * method runs them inside a database transaction. Reads come in blocking, LiveData and Rx
 * Observable forms, and updates also come in a suspending form. The observable forms bind their
 * statement once, keep it for the life of the returned callable, and re-run it whenever one of the
 * tables they list changes. Record reads walk their cursor twice: a first pass gathers parent keys
 * into ArrayMaps, a private fetch method fills the lists behind those keys, and a second pass
 * hands the filled lists to each parent, with every fetch method splitting its keys into batches
 * no larger than Room's bind parameter limit.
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
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmerio.mc.client.android.db.room.MxTypeConverters;
import com.dalmerio.mc.client.android.db.room.entities.AllocationEntity;
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity;
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity;
import com.dalmerio.mc.client.android.db.room.entities.LocalizeStringEntity;
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity;
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity;
import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity;
import com.dalmerio.mc.client.android.db.room.entities.SignatureEntity;
import com.dalmerio.mc.client.android.db.room.records.AllocationRecord;
import com.dalmerio.mc.client.android.db.room.records.OrderRecord;
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord;
import com.dalmerio.mc.client.android.model.OrderUiStatus;
import com.dalmerio.mc.client.android.http.model.CustomerLocation;
import com.dalmerio.mc.client.android.http.model.DataType;
import com.dalmerio.mc.client.android.http.model.OrderItemStatus;
import com.dalmerio.mc.client.android.http.model.OrderKind;
import com.dalmerio.mc.client.android.http.model.OrderStatus;
import com.dalmerio.mc.client.android.http.model.Point;
import com.dalmerio.mc.client.android.http.model.RoutePointType;
import com.dalmerio.mc.client.android.http.model.TimeWindow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class RoutePointDao_Impl extends RoutePointDao {
  /**
   * The database that every query, transaction and adapter in this class works against. The record
   * queries also pass it to DBUtil and to the invalidation tracker, so all reads and writes share
   * one connection pool and one change-notification source.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR IGNORE statement for one entity. Because of the IGNORE conflict clause,
   * inserting an entity whose key already exists leaves the stored row untouched and does not
   * throw; on Android the insert then reports -1 instead of a row id.
   */
  private final EntityInsertionAdapter<RoutePointEntity> __insertionAdapterOfRoutePointEntity;

  /**
   * Holds a DELETE that matches rows by the reference column only, so the other fields of the
   * entity passed in have no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<RoutePointEntity> __deletionAdapterOfRoutePointEntity;

  /**
   * Holds an UPDATE that rewrites all twelve columns of the row whose reference equals the
   * entity's reference. It is shared by the blocking and the suspending update methods.
   */
  private final EntityDeletionOrUpdateAdapter<RoutePointEntity> __updateAdapterOfRoutePointEntity;

  /**
   * Builds the three adapters once per DAO instance. Each adapter pairs its SQL with a bind
   * method, and the adapter reuses its compiled statement across calls instead of preparing it
   * again for every write.
   */
  public RoutePointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoutePointEntity = new EntityInsertionAdapter<RoutePointEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes parameter indexes 1 to 12 that bind fills below: reference is 1,
        // pointType 2, and so on up to lon at 12. Adding, removing or reordering a column here
        // means changing the bind indexes in the same way, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `RoutePointEntity` (`reference`,`pointType`,`distanceTo`,`drivingTimeTo`,`planDepartureTime`,`planArrivalTime`,`routeReference`,`uiStatus`,`serverPosition`,`address`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutePointEntity value) {
        // A null reference is bound as SQL NULL rather than passed to bindString, which expects a
        // value.
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        final String _tmp;
        // The point type is stored as text produced by MxTypeConverters; whatever the converter
        // returns for this entity is bound as is, and a null result becomes SQL NULL.
        _tmp = MxTypeConverters.routePointTypeToString(value.getPointType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // distanceTo is a boxed Double, so it is checked before bindDouble; passing null straight
        // through would unbox it and throw a NullPointerException.
        if (value.getDistanceTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getDistanceTo());
        }
        // drivingTimeTo is a boxed Long, checked for the same reason as distanceTo before it is
        // bound as an integer.
        if (value.getDrivingTimeTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDrivingTimeTo());
        }
        final Long _tmp_1;
        // Dates are stored as integer timestamps produced by MxTypeConverters.dateToTimestamp; a
        // null date gives a null timestamp, which is bound as NULL. The read side turns the number
        // back into a Date with fromTimestamp.
        _tmp_1 = MxTypeConverters.dateToTimestamp(value.getPlanDepartureTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        // The planned arrival time goes through the same date-to-timestamp conversion as the
        // departure time, into parameter 6.
        _tmp_2 = MxTypeConverters.dateToTimestamp(value.getPlanArrivalTime());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        // routeReference is the column the route queries filter on, so a null here stores NULL and
        // such a row is never returned by a query that compares routeReference with =.
        if (value.getRouteReference() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRouteReference());
        }
        final String _tmp_3;
        // The UI status is stored as text via uiStatusKtxToString, and read back with
        // stringToUiStatusKtx.
        _tmp_3 = MxTypeConverters.uiStatusKtxToString(value.getUiStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // serverPosition is a primitive int, so it has no null case and is always bound.
        stmt.bindLong(9, value.getServerPosition());
        // The Point value is spread over the three columns address, lat and lon. When the entity
        // has no point, all three are bound as NULL; the readers in this class treat a row with
        // all three NULL as having no point, so a missing point comes back as null.
        final Point _tmppoint = value.getPoint();
        if (_tmppoint != null) {
          // Inside a present point only the address may be null; lat and lon are primitive doubles
          // and are bound as given.
          if (_tmppoint.getAddress() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmppoint.getAddress());
          }
          stmt.bindDouble(11, _tmppoint.getLat());
          stmt.bindDouble(12, _tmppoint.getLon());
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    // The delete adapter binds only parameter 1, the reference, so a delete matches at most the
    // rows with that key and is unaffected by stale values in the other fields.
    this.__deletionAdapterOfRoutePointEntity = new EntityDeletionOrUpdateAdapter<RoutePointEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RoutePointEntity` WHERE `reference` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutePointEntity value) {
        // A null reference binds NULL, and because = NULL is never true in SQL, deleting an entity
        // with a null reference removes nothing.
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
      }
    };
    // The update adapter binds the same twelve values as the insert adapter and then the key once
    // more for the WHERE clause.
    this.__updateAdapterOfRoutePointEntity = new EntityDeletionOrUpdateAdapter<RoutePointEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw; the surrounding
        // transaction in the calling method is then ended without being marked successful, so it
        // rolls back. Because the reference is both set and matched with the same value, an update
        // can never change a row's key, and an entity whose reference matches no row changes
        // nothing.
        return "UPDATE OR ABORT `RoutePointEntity` SET `reference` = ?,`pointType` = ?,`distanceTo` = ?,`drivingTimeTo` = ?,`planDepartureTime` = ?,`planArrivalTime` = ?,`routeReference` = ?,`uiStatus` = ?,`serverPosition` = ?,`address` = ?,`lat` = ?,`lon` = ? WHERE `reference` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutePointEntity value) {
        // Parameters 1 to 12 follow the SET list in the same order as the insert adapter, so the
        // two bind methods must be kept in step with each other and with their SQL.
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        final String _tmp;
        _tmp = MxTypeConverters.routePointTypeToString(value.getPointType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDistanceTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getDistanceTo());
        }
        if (value.getDrivingTimeTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDrivingTimeTo());
        }
        final Long _tmp_1;
        _tmp_1 = MxTypeConverters.dateToTimestamp(value.getPlanDepartureTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = MxTypeConverters.dateToTimestamp(value.getPlanArrivalTime());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getRouteReference() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRouteReference());
        }
        final String _tmp_3;
        _tmp_3 = MxTypeConverters.uiStatusKtxToString(value.getUiStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        stmt.bindLong(9, value.getServerPosition());
        final Point _tmppoint = value.getPoint();
        if (_tmppoint != null) {
          if (_tmppoint.getAddress() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmppoint.getAddress());
          }
          stmt.bindDouble(11, _tmppoint.getLat());
          stmt.bindDouble(12, _tmppoint.getLon());
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Parameter 13 is the WHERE key. It reads the same getter as parameter 1, so the row being
        // rewritten is always the one whose key equals the new reference value.
        if (value.getReference() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReference());
        }
      }
    };
  }

  /**
   * Fills, in place, each list in _map (keyed by route point reference) with AllocationRecord
   * objects built from AllocationEntity rows whose routePointReference equals the key, and gives
   * each record its list of OrderRecord objects. The caller keeps references to the same ArrayList
   * values and reads them after this returns, so the method adds to those lists and never replaces
   * them.
   */
  private void __fetchRelationshipAllocationEntityAscomMagentaMcClientAndroidDbRoomRecordsAllocationRecord(
      ArrayMap<String, ArrayList<AllocationRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so the method returns before building or running
    // any query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than one statement may bind, the keys are split into sub-maps of at
    // most MAX_BIND_PARAMETER_CNT entries and each sub-map is fetched by a recursive call. The
    // sub-maps hold the very same ArrayList values as _map, so rows added during the recursive
    // calls appear in the caller's lists. For example, with a limit of 999 and 2000 keys, the
    // batches are 999, 999 and 2.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<AllocationRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<AllocationRecord>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the ArrayMap by index, copying each key together with its list
        // into the current batch in the map's own order.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the batch reaches the limit it is fetched and a fresh batch is started; the
        // recursive call sees a map of exactly the limit in size, which is not greater than the
        // limit, so it takes the query path and does not split again.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAllocationEntityAscomMagentaMcClientAndroidDbRoomRecordsAllocationRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AllocationRecord>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last, partly filled batch; in the 2000-key example this fetches the final 2
      // keys, which would otherwise never be queried.
      if (_tmpIndex > 0) {
        __fetchRelationshipAllocationEntityAscomMagentaMcClientAndroidDbRoomRecordsAllocationRecord(_tmpInnerMap);
      }
      // Returns after the batches so the oversized map itself is never turned into one query.
      return;
    }
    // Builds an IN list with one placeholder per key, so the query text varies with the number of
    // keys.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `orderReference`,`localShiftDate`,`jobStartTime`,`jobFinishTime`,`routePointReference`,`serverPosition` FROM `AllocationEntity` WHERE `routePointReference` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes the comma-separated question marks, for example ?,?,? for three
    // keys.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, since the SQL text has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1, matching the placeholders one for one.
    // A null key binds NULL, which IN never matches, so a list stored under a null key stays
    // empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The true flag lets DBUtil copy the result before it is read; this cursor is walked twice,
    // once to gather order keys and once to build records.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without the routePointReference column no row can be matched to a list, so the method
      // returns early; the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "routePointReference");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The plain getColumnIndex calls return -1 for a missing column instead of throwing, and
      // each read below falls back to null or 0 in that case.
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndex(_cursor, "orderReference");
      final int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndex(_cursor, "localShiftDate");
      final int _cursorIndexOfJobStartTime = CursorUtil.getColumnIndex(_cursor, "jobStartTime");
      final int _cursorIndexOfJobFinishTime = CursorUtil.getColumnIndex(_cursor, "jobFinishTime");
      final int _cursorIndexOfRoutePointReference = CursorUtil.getColumnIndex(_cursor, "routePointReference");
      final int _cursorIndexOfServerPosition = CursorUtil.getColumnIndex(_cursor, "serverPosition");
      // First pass: gathers the distinct orderReference values of the allocation rows, each with
      // an empty list, so that one batched fetch can load the orders for all of them.
      final ArrayMap<String, ArrayList<OrderRecord>> _collectionorderRecord = new ArrayMap<String, ArrayList<OrderRecord>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfOrderReference);
        ArrayList<OrderRecord> _tmpRelation = _collectionorderRecord.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<OrderRecord>();
          _collectionorderRecord.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds to before the first row so the second pass's moveToNext starts again at row one;
      // without it the second loop would see no rows.
      _cursor.moveToPosition(-1);
      // The order lists are filled before the second pass so each AllocationRecord receives a
      // complete list. The keys handed over are orderReference values, and the order fetch matches
      // them against the allocationReference column of OrderEntity.
      __fetchRelationshipOrderEntityAscomMagentaMcClientAndroidDbRoomRecordsOrderRecord(_collectionorderRecord);
      // Second pass: builds one AllocationRecord per row and adds it to the list of the row's
      // route point.
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only rows whose routePointReference is among the requested keys are kept; the lookup
        // returns null for any other key and that row is skipped.
        final ArrayList<AllocationRecord> _tmpRelation_1 = _map.get(_tmpKey_1);
        if (_tmpRelation_1 != null) {
          final AllocationEntity _tmpAllocation;
          final boolean _cursorIndexOfOrderReferenceIsNull = _cursorIndexOfOrderReference == -1 || _cursor.isNull(_cursorIndexOfOrderReference);
          final boolean _cursorIndexOfLocalShiftDateIsNull = _cursorIndexOfLocalShiftDate == -1 || _cursor.isNull(_cursorIndexOfLocalShiftDate);
          final boolean _cursorIndexOfJobStartTimeIsNull = _cursorIndexOfJobStartTime == -1 || _cursor.isNull(_cursorIndexOfJobStartTime);
          final boolean _cursorIndexOfJobFinishTimeIsNull = _cursorIndexOfJobFinishTime == -1 || _cursor.isNull(_cursorIndexOfJobFinishTime);
          final boolean _cursorIndexOfRoutePointReferenceIsNull = _cursorIndexOfRoutePointReference == -1 || _cursor.isNull(_cursorIndexOfRoutePointReference);
          final boolean _cursorIndexOfServerPositionIsNull = _cursorIndexOfServerPosition == -1 || _cursor.isNull(_cursorIndexOfServerPosition);
          // If all six columns are NULL or missing, the AllocationEntity is null, yet an
          // AllocationRecord is still added, holding a null allocation and its order list.
          if (!(_cursorIndexOfOrderReferenceIsNull && _cursorIndexOfLocalShiftDateIsNull && _cursorIndexOfJobStartTimeIsNull && _cursorIndexOfJobFinishTimeIsNull && _cursorIndexOfRoutePointReferenceIsNull && _cursorIndexOfServerPositionIsNull)) {
            final String _tmpOrderReference;
            if (_cursorIndexOfOrderReference == -1) {
              _tmpOrderReference = null;
            } else {
              _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
            }
            final Date _tmpLocalShiftDate;
            // Timestamps are read into a nullable Long first, so a NULL column stays null instead
            // of becoming 0, and only then converted to a Date.
            final Long _tmp;
            if (_cursorIndexOfLocalShiftDate == -1) {
              _tmp = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfLocalShiftDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfLocalShiftDate);
              }
            }
            _tmpLocalShiftDate = MxTypeConverters.fromTimestamp(_tmp);
            final Date _tmpJobStartTime;
            final Long _tmp_1;
            if (_cursorIndexOfJobStartTime == -1) {
              _tmp_1 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfJobStartTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfJobStartTime);
              }
            }
            _tmpJobStartTime = MxTypeConverters.fromTimestamp(_tmp_1);
            final Date _tmpJobFinishTime;
            final Long _tmp_2;
            if (_cursorIndexOfJobFinishTime == -1) {
              _tmp_2 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfJobFinishTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfJobFinishTime);
              }
            }
            _tmpJobFinishTime = MxTypeConverters.fromTimestamp(_tmp_2);
            final String _tmpRoutePointReference;
            if (_cursorIndexOfRoutePointReference == -1) {
              _tmpRoutePointReference = null;
            } else {
              _tmpRoutePointReference = _cursor.getString(_cursorIndexOfRoutePointReference);
            }
            // serverPosition is a primitive int, so a missing column gives 0 rather than null.
            final int _tmpServerPosition;
            if (_cursorIndexOfServerPosition == -1) {
              _tmpServerPosition = 0;
            } else {
              _tmpServerPosition = _cursor.getInt(_cursorIndexOfServerPosition);
            }
            // The entity constructor takes its values in the same order as the SELECT list:
            // orderReference, localShiftDate, jobStartTime, jobFinishTime, routePointReference,
            // serverPosition.
            _tmpAllocation = new AllocationEntity(_tmpOrderReference,_tmpLocalShiftDate,_tmpJobStartTime,_tmpJobFinishTime,_tmpRoutePointReference,_tmpServerPosition);
          } else {
            _tmpAllocation = null;
          }
          ArrayList<OrderRecord> _tmpList;
          // The first pass put every row's orderReference into the map, so this lookup normally
          // finds that row's list; the empty-list fallback keeps setOrders from ever receiving
          // null.
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfOrderReference);
          _tmpList = _collectionorderRecord.get(_tmpKey_2);
          if (_tmpList == null) {
            _tmpList = new ArrayList<OrderRecord>();
          }
          // The record wraps the allocation, possibly null, and its orders, and is appended to the
          // caller's list for this route point.
          final AllocationRecord _item_1 = new AllocationRecord(_tmpAllocation);
          _item_1.setOrders(_tmpList);
          _tmpRelation_1.add(_item_1);
        }
      }
    } finally {
      // Closing in finally releases the cursor on every path, including the early return when the
      // key column is missing.
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by order reference, with AttachmentEntity rows whose
   * orderReference equals the key. Batching works as in the allocation fetch; attachments have no
   * nested relations, so a single pass over the cursor suffices.
   */
  private void __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(
      ArrayMap<String, ArrayList<AttachmentEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<AttachmentEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `orderReference`,`name`,`visualName`,`isThumbUploaded`,`comment`,`date`,`thumbFileName` FROM `AttachmentEntity` WHERE `orderReference` IN (");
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
    // The false flag skips the copy, since this cursor is read only once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // orderReference is both the matching key and an entity field, so it is looked up twice; the
      // first lookup decides whether matching is possible at all.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderReference");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndex(_cursor, "orderReference");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfVisualName = CursorUtil.getColumnIndex(_cursor, "visualName");
      final int _cursorIndexOfIsThumbUploaded = CursorUtil.getColumnIndex(_cursor, "isThumbUploaded");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, "comment");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfThumbFileName = CursorUtil.getColumnIndex(_cursor, "thumbFileName");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<AttachmentEntity> _tmpRelation = _map.get(_tmpKey);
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
          // isThumbUploaded is a nullable Boolean stored as an integer: NULL stays null, 0 becomes
          // false, and any other value, for example 1 or 2, becomes true.
          final Boolean _tmpIsThumbUploaded;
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
          if (_tmp == null) {
            _tmpIsThumbUploaded = null;
          } else {
            _tmpIsThumbUploaded = _tmp != 0;
          }
          final String _tmpComment;
          if (_cursorIndexOfComment == -1) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          // The attachment date is held as a timestamp and converted with fromTimestamp; a NULL
          // column gives a null Long and so whatever the converter returns for null.
          final Date _tmpDate;
          final Long _tmp_1;
          if (_cursorIndexOfDate == -1) {
            _tmp_1 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
          }
          _tmpDate = MxTypeConverters.fromTimestamp(_tmp_1);
          final String _tmpThumbFileName;
          if (_cursorIndexOfThumbFileName == -1) {
            _tmpThumbFileName = null;
          } else {
            _tmpThumbFileName = _cursor.getString(_cursorIndexOfThumbFileName);
          }
          // Each attachment is added to the list of its order; several rows with the same
          // orderReference all go to the same list in cursor order.
          _item_1 = new AttachmentEntity(_tmpOrderReference,_tmpName,_tmpVisualName,_tmpIsThumbUploaded,_tmpComment,_tmpDate,_tmpThumbFileName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by order reference, with AttributeEntity rows whose
   * orderReference equals the key, including each attribute's localized display name. Batching and
   * single-pass reading work as in the attachment fetch.
   */
  private void __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(
      ArrayMap<String, ArrayList<AttributeEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<AttributeEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttributeEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AttributeEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT quotes order with backticks because ORDER is an SQL keyword; without the quotes
    // the statement would not parse.
    _stringBuilder.append("SELECT `id`,`orderReference`,`name`,`pdaVisible`,`pdaEditable`,`pdaRequired`,`order`,`dataType`,`value`,`en`,`ru`,`es`,`fr` FROM `AttributeEntity` WHERE `orderReference` IN (");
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
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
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
          // pdaVisible is a non-null boolean: the integer column is read with getInt and any
          // non-zero value means true, while a missing column reads as 0 and so false. pdaEditable
          // and pdaRequired follow the same rule.
          final boolean _tmpPdaVisible;
          final int _tmp;
          if (_cursorIndexOfPdaVisible == -1) {
            _tmp = 0;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPdaVisible);
          }
          _tmpPdaVisible = _tmp != 0;
          final boolean _tmpPdaEditable;
          final int _tmp_1;
          if (_cursorIndexOfPdaEditable == -1) {
            _tmp_1 = 0;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPdaEditable);
          }
          _tmpPdaEditable = _tmp_1 != 0;
          final boolean _tmpPdaRequired;
          final int _tmp_2;
          if (_cursorIndexOfPdaRequired == -1) {
            _tmp_2 = 0;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfPdaRequired);
          }
          _tmpPdaRequired = _tmp_2 != 0;
          // The order column is a primitive long and falls back to 0 when the column is missing.
          final long _tmpOrder;
          if (_cursorIndexOfOrder == -1) {
            _tmpOrder = 0;
          } else {
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
          }
          final DataType _tmpDataType;
          if (_cursorIndexOfDataType == -1) {
            _tmpDataType = null;
          } else {
            // The data type is stored as text and mapped back through stringToDataType, which
            // receives the column's string as read.
            _tmpDataType = MxTypeConverters.stringToDataType(_cursor.getString(_cursorIndexOfDataType));
          }
          final String _tmpValue;
          if (_cursorIndexOfValue == -1) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          // The display name is embedded as four language columns. It is null only when en, ru, es
          // and fr are all NULL or missing; if just en holds text, the LocalizeStringEntity is
          // built with en set and the other three fields null.
          final LocalizeStringEntity _tmpDisplayName;
          final boolean _cursorIndexOfEnIsNull = _cursorIndexOfEn == -1 || _cursor.isNull(_cursorIndexOfEn);
          final boolean _cursorIndexOfRuIsNull = _cursorIndexOfRu == -1 || _cursor.isNull(_cursorIndexOfRu);
          final boolean _cursorIndexOfEsIsNull = _cursorIndexOfEs == -1 || _cursor.isNull(_cursorIndexOfEs);
          final boolean _cursorIndexOfFrIsNull = _cursorIndexOfFr == -1 || _cursor.isNull(_cursorIndexOfFr);
          if (!(_cursorIndexOfEnIsNull && _cursorIndexOfRuIsNull && _cursorIndexOfEsIsNull && _cursorIndexOfFrIsNull)) {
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
            _tmpDisplayName = new LocalizeStringEntity(_tmpEn,_tmpRu,_tmpEs,_tmpFr);
          } else {
            _tmpDisplayName = null;
          }
          // The constructor does not take the id, so it is set right after construction and only
          // when the id column is present.
          _item_1 = new AttributeEntity(_tmpOrderReference,_tmpName,_tmpDisplayName,_tmpPdaVisible,_tmpPdaEditable,_tmpPdaRequired,_tmpOrder,_tmpDataType,_tmpValue);
          if (_cursorIndexOfId != -1) {
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with OrderRecord objects built from OrderEntity rows whose
   * allocationReference equals the key, and gives each record its attributes, order items,
   * attachments and signatures. It reads its cursor twice, like the allocation fetch, because four
   * child fetches must run between the passes.
   */
  private void __fetchRelationshipOrderEntityAscomMagentaMcClientAndroidDbRoomRecordsOrderRecord(
      ArrayMap<String, ArrayList<OrderRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<OrderRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<OrderRecord>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipOrderEntityAscomMagentaMcClientAndroidDbRoomRecordsOrderRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<OrderRecord>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipOrderEntityAscomMagentaMcClientAndroidDbRoomRecordsOrderRecord(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `reference`,`name`,`status`,`duration`,`comment`,`instructions`,`clientName`,`contactPerson`,`contactPhone`,`contactEmail`,`location`,`priority`,`orderKind`,`capacity1`,`capacity2`,`cost`,`factCost`,`timeWindows`,`allocationReference`,`uiStatus` FROM `OrderEntity` WHERE `allocationReference` IN (");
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
    // The true flag lets DBUtil copy the result, since the cursor is walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "allocationReference");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfReference = CursorUtil.getColumnIndex(_cursor, "reference");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, "comment");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndex(_cursor, "instructions");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndex(_cursor, "clientName");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndex(_cursor, "contactPerson");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndex(_cursor, "contactPhone");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndex(_cursor, "contactEmail");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "priority");
      final int _cursorIndexOfOrderKind = CursorUtil.getColumnIndex(_cursor, "orderKind");
      final int _cursorIndexOfCapacity1 = CursorUtil.getColumnIndex(_cursor, "capacity1");
      final int _cursorIndexOfCapacity2 = CursorUtil.getColumnIndex(_cursor, "capacity2");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndex(_cursor, "cost");
      final int _cursorIndexOfFactCost = CursorUtil.getColumnIndex(_cursor, "factCost");
      final int _cursorIndexOfTimeWindows = CursorUtil.getColumnIndex(_cursor, "timeWindows");
      final int _cursorIndexOfAllocationReference = CursorUtil.getColumnIndex(_cursor, "allocationReference");
      final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndex(_cursor, "uiStatus");
      // Four maps keyed by the order's own reference, one per child table. Each order row adds its
      // reference to all four, and a repeated reference reuses the list already stored.
      final ArrayMap<String, ArrayList<AttributeEntity>> _collectionattribute = new ArrayMap<String, ArrayList<AttributeEntity>>();
      final ArrayMap<String, ArrayList<OrderItemEntity>> _collectionorderItem = new ArrayMap<String, ArrayList<OrderItemEntity>>();
      final ArrayMap<String, ArrayList<AttachmentEntity>> _collectionattachment = new ArrayMap<String, ArrayList<AttachmentEntity>>();
      final ArrayMap<String, ArrayList<SignatureEntity>> _collectionsignature = new ArrayMap<String, ArrayList<SignatureEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfReference);
        ArrayList<AttributeEntity> _tmpRelation = _collectionattribute.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<AttributeEntity>();
          _collectionattribute.put(_tmpKey, _tmpRelation);
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfReference);
        ArrayList<OrderItemEntity> _tmpRelation_1 = _collectionorderItem.get(_tmpKey_1);
        if (_tmpRelation_1 == null) {
          _tmpRelation_1 = new ArrayList<OrderItemEntity>();
          _collectionorderItem.put(_tmpKey_1, _tmpRelation_1);
        }
        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfReference);
        ArrayList<AttachmentEntity> _tmpRelation_2 = _collectionattachment.get(_tmpKey_2);
        if (_tmpRelation_2 == null) {
          _tmpRelation_2 = new ArrayList<AttachmentEntity>();
          _collectionattachment.put(_tmpKey_2, _tmpRelation_2);
        }
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfReference);
        ArrayList<SignatureEntity> _tmpRelation_3 = _collectionsignature.get(_tmpKey_3);
        if (_tmpRelation_3 == null) {
          _tmpRelation_3 = new ArrayList<SignatureEntity>();
          _collectionsignature.put(_tmpKey_3, _tmpRelation_3);
        }
      }
      // Rewinds the cursor, then runs the four child fetches. They are independent of one another,
      // but all four must finish before the second pass so that each OrderRecord gets complete
      // lists.
      _cursor.moveToPosition(-1);
      __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_collectionattribute);
      __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_collectionorderItem);
      __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(_collectionattachment);
      __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(_collectionsignature);
      // Second pass: builds one OrderRecord per row and appends it to the list of the row's
      // allocationReference.
      while (_cursor.moveToNext()) {
        final String _tmpKey_4 = _cursor.getString(_itemKeyIndex);
        final ArrayList<OrderRecord> _tmpRelation_4 = _map.get(_tmpKey_4);
        if (_tmpRelation_4 != null) {
          final OrderEntity _tmpOrder;
          final boolean _cursorIndexOfReferenceIsNull = _cursorIndexOfReference == -1 || _cursor.isNull(_cursorIndexOfReference);
          final boolean _cursorIndexOfNameIsNull = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName);
          final boolean _cursorIndexOfStatusIsNull = _cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus);
          final boolean _cursorIndexOfDurationIsNull = _cursorIndexOfDuration == -1 || _cursor.isNull(_cursorIndexOfDuration);
          final boolean _cursorIndexOfCommentIsNull = _cursorIndexOfComment == -1 || _cursor.isNull(_cursorIndexOfComment);
          final boolean _cursorIndexOfInstructionsIsNull = _cursorIndexOfInstructions == -1 || _cursor.isNull(_cursorIndexOfInstructions);
          final boolean _cursorIndexOfClientNameIsNull = _cursorIndexOfClientName == -1 || _cursor.isNull(_cursorIndexOfClientName);
          final boolean _cursorIndexOfContactPersonIsNull = _cursorIndexOfContactPerson == -1 || _cursor.isNull(_cursorIndexOfContactPerson);
          final boolean _cursorIndexOfContactPhoneIsNull = _cursorIndexOfContactPhone == -1 || _cursor.isNull(_cursorIndexOfContactPhone);
          final boolean _cursorIndexOfContactEmailIsNull = _cursorIndexOfContactEmail == -1 || _cursor.isNull(_cursorIndexOfContactEmail);
          final boolean _cursorIndexOfLocationIsNull = _cursorIndexOfLocation == -1 || _cursor.isNull(_cursorIndexOfLocation);
          final boolean _cursorIndexOfPriorityIsNull = _cursorIndexOfPriority == -1 || _cursor.isNull(_cursorIndexOfPriority);
          final boolean _cursorIndexOfOrderKindIsNull = _cursorIndexOfOrderKind == -1 || _cursor.isNull(_cursorIndexOfOrderKind);
          final boolean _cursorIndexOfCapacity1IsNull = _cursorIndexOfCapacity1 == -1 || _cursor.isNull(_cursorIndexOfCapacity1);
          final boolean _cursorIndexOfCapacity2IsNull = _cursorIndexOfCapacity2 == -1 || _cursor.isNull(_cursorIndexOfCapacity2);
          final boolean _cursorIndexOfCostIsNull = _cursorIndexOfCost == -1 || _cursor.isNull(_cursorIndexOfCost);
          final boolean _cursorIndexOfFactCostIsNull = _cursorIndexOfFactCost == -1 || _cursor.isNull(_cursorIndexOfFactCost);
          final boolean _cursorIndexOfTimeWindowsIsNull = _cursorIndexOfTimeWindows == -1 || _cursor.isNull(_cursorIndexOfTimeWindows);
          final boolean _cursorIndexOfAllocationReferenceIsNull = _cursorIndexOfAllocationReference == -1 || _cursor.isNull(_cursorIndexOfAllocationReference);
          final boolean _cursorIndexOfUiStatusIsNull = _cursorIndexOfUiStatus == -1 || _cursor.isNull(_cursorIndexOfUiStatus);
          // If all twenty columns are NULL or missing, the OrderEntity is null, but an OrderRecord
          // is still built around it with its child lists.
          if (!(_cursorIndexOfReferenceIsNull && _cursorIndexOfNameIsNull && _cursorIndexOfStatusIsNull && _cursorIndexOfDurationIsNull && _cursorIndexOfCommentIsNull && _cursorIndexOfInstructionsIsNull && _cursorIndexOfClientNameIsNull && _cursorIndexOfContactPersonIsNull && _cursorIndexOfContactPhoneIsNull && _cursorIndexOfContactEmailIsNull && _cursorIndexOfLocationIsNull && _cursorIndexOfPriorityIsNull && _cursorIndexOfOrderKindIsNull && _cursorIndexOfCapacity1IsNull && _cursorIndexOfCapacity2IsNull && _cursorIndexOfCostIsNull && _cursorIndexOfFactCostIsNull && _cursorIndexOfTimeWindowsIsNull && _cursorIndexOfAllocationReferenceIsNull && _cursorIndexOfUiStatusIsNull)) {
            final String _tmpReference;
            if (_cursorIndexOfReference == -1) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReference);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final OrderStatus _tmpStatus;
            if (_cursorIndexOfStatus == -1) {
              _tmpStatus = null;
            } else {
              // Enum-like fields such as status, orderKind and uiStatus are stored as text and
              // mapped back through MxTypeConverters; the converter receives the column string as
              // read.
              _tmpStatus = MxTypeConverters.stringToOrderStatus(_cursor.getString(_cursorIndexOfStatus));
            }
            final Long _tmpDuration;
            if (_cursorIndexOfDuration == -1) {
              _tmpDuration = null;
            } else {
              // duration is a nullable Long, so a NULL column stays null instead of being read as
              // 0.
              if (_cursor.isNull(_cursorIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
              }
            }
            final String _tmpComment;
            if (_cursorIndexOfComment == -1) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpInstructions;
            if (_cursorIndexOfInstructions == -1) {
              _tmpInstructions = null;
            } else {
              _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
            }
            final String _tmpClientName;
            if (_cursorIndexOfClientName == -1) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpContactPerson;
            if (_cursorIndexOfContactPerson == -1) {
              _tmpContactPerson = null;
            } else {
              _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
            }
            final String _tmpContactPhone;
            if (_cursorIndexOfContactPhone == -1) {
              _tmpContactPhone = null;
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            }
            final String _tmpContactEmail;
            if (_cursorIndexOfContactEmail == -1) {
              _tmpContactEmail = null;
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            }
            final CustomerLocation _tmpLocation;
            if (_cursorIndexOfLocation == -1) {
              _tmpLocation = null;
            } else {
              // The customer location is held in a single text column and turned back into a
              // CustomerLocation by stringToCustomerLocation.
              _tmpLocation = MxTypeConverters.stringToCustomerLocation(_cursor.getString(_cursorIndexOfLocation));
            }
            final Integer _tmpPriority;
            if (_cursorIndexOfPriority == -1) {
              _tmpPriority = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              }
            }
            final OrderKind _tmpOrderKind;
            if (_cursorIndexOfOrderKind == -1) {
              _tmpOrderKind = null;
            } else {
              _tmpOrderKind = MxTypeConverters.stringToOrderKind(_cursor.getString(_cursorIndexOfOrderKind));
            }
            // The two capacities, cost and factCost are nullable Doubles; each is checked for NULL
            // before getDouble so an absent value stays null.
            final Double _tmpCapacity1;
            if (_cursorIndexOfCapacity1 == -1) {
              _tmpCapacity1 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCapacity1)) {
                _tmpCapacity1 = null;
              } else {
                _tmpCapacity1 = _cursor.getDouble(_cursorIndexOfCapacity1);
              }
            }
            final Double _tmpCapacity2;
            if (_cursorIndexOfCapacity2 == -1) {
              _tmpCapacity2 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCapacity2)) {
                _tmpCapacity2 = null;
              } else {
                _tmpCapacity2 = _cursor.getDouble(_cursorIndexOfCapacity2);
              }
            }
            final Double _tmpCost;
            if (_cursorIndexOfCost == -1) {
              _tmpCost = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCost)) {
                _tmpCost = null;
              } else {
                _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
              }
            }
            final Double _tmpFactCost;
            if (_cursorIndexOfFactCost == -1) {
              _tmpFactCost = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfFactCost)) {
                _tmpFactCost = null;
              } else {
                _tmpFactCost = _cursor.getDouble(_cursorIndexOfFactCost);
              }
            }
            final List<TimeWindow> _tmpTimeWindows;
            if (_cursorIndexOfTimeWindows == -1) {
              _tmpTimeWindows = null;
            } else {
              // All time windows of an order are stored together in one text column and turned
              // back into a list by stringToTimeWindowList.
              _tmpTimeWindows = MxTypeConverters.stringToTimeWindowList(_cursor.getString(_cursorIndexOfTimeWindows));
            }
            final String _tmpAllocationReference;
            if (_cursorIndexOfAllocationReference == -1) {
              _tmpAllocationReference = null;
            } else {
              _tmpAllocationReference = _cursor.getString(_cursorIndexOfAllocationReference);
            }
            final OrderUiStatus _tmpUiStatus;
            if (_cursorIndexOfUiStatus == -1) {
              _tmpUiStatus = null;
            } else {
              _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_cursor.getString(_cursorIndexOfUiStatus));
            }
            // The constructor takes its arguments in SELECT-list order, from reference to
            // uiStatus.
            _tmpOrder = new OrderEntity(_tmpReference,_tmpName,_tmpStatus,_tmpDuration,_tmpComment,_tmpInstructions,_tmpClientName,_tmpContactPerson,_tmpContactPhone,_tmpContactEmail,_tmpLocation,_tmpPriority,_tmpOrderKind,_tmpCapacity1,_tmpCapacity2,_tmpCost,_tmpFactCost,_tmpTimeWindows,_tmpAllocationReference,_tmpUiStatus);
          } else {
            _tmpOrder = null;
          }
          ArrayList<AttributeEntity> _tmpList;
          // Each child list is looked up by the order's reference; the first pass stored a list
          // under every reference, and the empty-list fallback keeps the setters from receiving
          // null.
          final String _tmpKey_5 = _cursor.getString(_cursorIndexOfReference);
          _tmpList = _collectionattribute.get(_tmpKey_5);
          if (_tmpList == null) {
            _tmpList = new ArrayList<AttributeEntity>();
          }
          ArrayList<OrderItemEntity> _tmpList_1;
          final String _tmpKey_6 = _cursor.getString(_cursorIndexOfReference);
          _tmpList_1 = _collectionorderItem.get(_tmpKey_6);
          if (_tmpList_1 == null) {
            _tmpList_1 = new ArrayList<OrderItemEntity>();
          }
          ArrayList<AttachmentEntity> _tmpList_2;
          final String _tmpKey_7 = _cursor.getString(_cursorIndexOfReference);
          _tmpList_2 = _collectionattachment.get(_tmpKey_7);
          if (_tmpList_2 == null) {
            _tmpList_2 = new ArrayList<AttachmentEntity>();
          }
          ArrayList<SignatureEntity> _tmpList_3;
          final String _tmpKey_8 = _cursor.getString(_cursorIndexOfReference);
          _tmpList_3 = _collectionsignature.get(_tmpKey_8);
          if (_tmpList_3 == null) {
            _tmpList_3 = new ArrayList<SignatureEntity>();
          }
          // The record is assembled from the entity plus its four child lists and then appended to
          // the caller's list for this allocation.
          final OrderRecord _item_1 = new OrderRecord(_tmpOrder);
          _item_1.setAttributes(_tmpList);
          _item_1.setOrderItems(_tmpList_1);
          _item_1.setAttachments(_tmpList_2);
          _item_1.setSignature(_tmpList_3);
          _tmpRelation_4.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by order reference, with OrderItemEntity rows whose
   * orderReference equals the key. Batching and single-pass reading work as in the attachment
   * fetch.
   */
  private void __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(
      ArrayMap<String, ArrayList<OrderItemEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<OrderItemEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<OrderItemEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<OrderItemEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`isRejected`,`orderReference`,`status`,`name`,`externalId`,`barcode`,`quantity`,`actualQuantity`,`costPerUnit`,`totalCost`,`description`,`failReason`,`comment`,`photo`,`isPicked`,`isShowed` FROM `OrderItemEntity` WHERE `orderReference` IN (");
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
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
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
          // quantity and actualQuantity are nullable Integers, so a NULL column stays null rather
          // than becoming 0.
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
          // isPicked and isShowed are nullable Booleans stored as integers: NULL stays null, 0 is
          // false, any other value is true.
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
          if (_tmp_1 == null) {
            _tmpIsPicked = null;
          } else {
            _tmpIsPicked = _tmp_1 != 0;
          }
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
          if (_tmp_2 == null) {
            _tmpIsShowed = null;
          } else {
            _tmpIsShowed = _tmp_2 != 0;
          }
          // The constructor takes fifteen values; id and the rejected flag are not among them and
          // are set afterwards.
          _item_1 = new OrderItemEntity(_tmpOrderReference,_tmpStatus,_tmpName,_tmpExternalId,_tmpBarcode,_tmpQuantity,_tmpActualQuantity,_tmpCostPerUnit,_tmpTotalCost,_tmpDescription,_tmpFailReason,_tmpComment,_tmpPhoto,_tmpIsPicked,_tmpIsShowed);
          if (_cursorIndexOfId != -1) {
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
          }
          // The rejected flag is a plain boolean read as non-zero; if the column were missing, the
          // setter is skipped and the entity keeps the value its constructor gave it.
          if (_cursorIndexOfIsRejected != -1) {
            _item_1.setRejected(_cursor.getInt(_cursorIndexOfIsRejected) != 0);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by order reference, with SignatureEntity rows whose
   * orderReference equals the key. Batching and single-pass reading work as in the attachment
   * fetch.
   */
  private void __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(
      ArrayMap<String, ArrayList<SignatureEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<SignatureEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<SignatureEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SignatureEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderReference");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSignatureName = CursorUtil.getColumnIndex(_cursor, "signatureName");
      final int _cursorIndexOfSignatureTime = CursorUtil.getColumnIndex(_cursor, "signatureTime");
      final int _cursorIndexOfSignatureBase64 = CursorUtil.getColumnIndex(_cursor, "signatureBase64");
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndex(_cursor, "orderReference");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<SignatureEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SignatureEntity _item_1;
          final String _tmpSignatureName;
          if (_cursorIndexOfSignatureName == -1) {
            _tmpSignatureName = null;
          } else {
            _tmpSignatureName = _cursor.getString(_cursorIndexOfSignatureName);
          }
          // signatureTime is stored and returned as text; unlike the other time fields here, it is
          // not converted to a Date.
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
          // Signature rows are added in cursor order, so an order with several signatures gets all
          // of them in its list.
          _item_1 = new SignatureEntity(_tmpSignatureName,_tmpSignatureTime,_tmpSignatureBase64,_tmpOrderReference);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns every row of RoutePointEntity as entities, blocking the calling thread. The statement
   * is used once, so it is released in the finally block together with the cursor.
   */
  @Override
  public List<RoutePointEntity> getAllRoutePointsSync() {
    final String _sql = "SELECT * FROM RoutePointEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if the calling thread is inside a suspending transaction, where this blocking
    // access is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is missing, unlike the fetch methods above that
      // fall back to null or 0; SELECT * is expected to return all twelve columns.
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfDistanceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTo");
      final int _cursorIndexOfDrivingTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTimeTo");
      final int _cursorIndexOfPlanDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planDepartureTime");
      final int _cursorIndexOfPlanArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planArrivalTime");
      final int _cursorIndexOfRouteReference = CursorUtil.getColumnIndexOrThrow(_cursor, "routeReference");
      final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
      final int _cursorIndexOfServerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPosition");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      // The list is presized to the row count so it does not grow while rows are added.
      final List<RoutePointEntity> _result = new ArrayList<RoutePointEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoutePointEntity _item;
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        final RoutePointType _tmpPointType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPointType);
        // The point type text is turned back into a RoutePointType by stringToRoutePointType.
        _tmpPointType = MxTypeConverters.stringToRoutePointType(_tmp);
        final Double _tmpDistanceTo;
        if (_cursor.isNull(_cursorIndexOfDistanceTo)) {
          _tmpDistanceTo = null;
        } else {
          _tmpDistanceTo = _cursor.getDouble(_cursorIndexOfDistanceTo);
        }
        final Long _tmpDrivingTimeTo;
        if (_cursor.isNull(_cursorIndexOfDrivingTimeTo)) {
          _tmpDrivingTimeTo = null;
        } else {
          _tmpDrivingTimeTo = _cursor.getLong(_cursorIndexOfDrivingTimeTo);
        }
        final Date _tmpPlanDepartureTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlanDepartureTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlanDepartureTime);
        }
        _tmpPlanDepartureTime = MxTypeConverters.fromTimestamp(_tmp_1);
        final Date _tmpPlanArrivalTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlanArrivalTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlanArrivalTime);
        }
        _tmpPlanArrivalTime = MxTypeConverters.fromTimestamp(_tmp_2);
        final String _tmpRouteReference;
        _tmpRouteReference = _cursor.getString(_cursorIndexOfRouteReference);
        final OrderUiStatus _tmpUiStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUiStatus);
        _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_3);
        final int _tmpServerPosition;
        _tmpServerPosition = _cursor.getInt(_cursorIndexOfServerPosition);
        final Point _tmpPoint;
        // A Point is built unless address, lat and lon are all NULL. For example, a row with a
        // NULL address but stored coordinates yields a Point with a null address, which matches
        // how the adapters store a point.
        if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
          _tmpPoint = null;
        } else {
          final String _tmpAddress;
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLon;
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
          _tmpPoint = new Point(_tmpAddress,_tmpLat,_tmpLon);
        }
        // The constructor order differs from the column order: the point comes third here, while
        // its columns are bound last by the adapters.
        _item = new RoutePointEntity(_tmpReference,_tmpPointType,_tmpPoint,_tmpDistanceTo,_tmpDrivingTimeTo,_tmpPlanDepartureTime,_tmpPlanArrivalTime,_tmpRouteReference,_tmpUiStatus,_tmpServerPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData holding the route point with the given reference, or null when there is
   * none. The statement is bound once here, and the callable runs it again each time the
   * RoutePointEntity table changes while the LiveData is observed.
   */
  @Override
  public LiveData<RoutePointEntity> getRoutePoint(final String reference) {
    final String _sql = "SELECT * FROM RoutePointEntity WHERE reference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reference);
    }
    // The table list decides which changes trigger a re-run, and the false flag runs the query
    // without a transaction, since only one table is read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RoutePointEntity"}, false, new Callable<RoutePointEntity>() {
      @Override
      public RoutePointEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
          final int _cursorIndexOfDistanceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTo");
          final int _cursorIndexOfDrivingTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTimeTo");
          final int _cursorIndexOfPlanDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planDepartureTime");
          final int _cursorIndexOfPlanArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planArrivalTime");
          final int _cursorIndexOfRouteReference = CursorUtil.getColumnIndexOrThrow(_cursor, "routeReference");
          final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
          final int _cursorIndexOfServerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPosition");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final RoutePointEntity _result;
          // Only the first matching row is used; when no row matches, the LiveData receives null.
          if(_cursor.moveToFirst()) {
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RoutePointType _tmpPointType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPointType);
            _tmpPointType = MxTypeConverters.stringToRoutePointType(_tmp);
            final Double _tmpDistanceTo;
            if (_cursor.isNull(_cursorIndexOfDistanceTo)) {
              _tmpDistanceTo = null;
            } else {
              _tmpDistanceTo = _cursor.getDouble(_cursorIndexOfDistanceTo);
            }
            final Long _tmpDrivingTimeTo;
            if (_cursor.isNull(_cursorIndexOfDrivingTimeTo)) {
              _tmpDrivingTimeTo = null;
            } else {
              _tmpDrivingTimeTo = _cursor.getLong(_cursorIndexOfDrivingTimeTo);
            }
            final Date _tmpPlanDepartureTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlanDepartureTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPlanDepartureTime);
            }
            _tmpPlanDepartureTime = MxTypeConverters.fromTimestamp(_tmp_1);
            final Date _tmpPlanArrivalTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlanArrivalTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPlanArrivalTime);
            }
            _tmpPlanArrivalTime = MxTypeConverters.fromTimestamp(_tmp_2);
            final String _tmpRouteReference;
            _tmpRouteReference = _cursor.getString(_cursorIndexOfRouteReference);
            final OrderUiStatus _tmpUiStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUiStatus);
            _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_3);
            final int _tmpServerPosition;
            _tmpServerPosition = _cursor.getInt(_cursorIndexOfServerPosition);
            final Point _tmpPoint;
            if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
              _tmpPoint = null;
            } else {
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLon;
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
              _tmpPoint = new Point(_tmpAddress,_tmpLat,_tmpLon);
            }
            _result = new RoutePointEntity(_tmpReference,_tmpPointType,_tmpPoint,_tmpDistanceTo,_tmpDrivingTimeTo,_tmpPlanDepartureTime,_tmpPlanArrivalTime,_tmpRouteReference,_tmpUiStatus,_tmpServerPosition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must survive every re-run of call, so it is released only when this callable
      // is garbage collected instead of after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData holding the full RoutePointRecord for the given reference: the route point
   * with its allocations, their orders and every order's attributes, items, attachments and
   * signatures. It lists all seven tables involved, so a change in any of them re-runs the whole
   * read.
   */
  @Override
  public LiveData<RoutePointRecord> getRoutePointRecord(final String reference) {
    final String _sql = "SELECT * FROM RoutePointEntity WHERE reference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reference);
    }
    // The true flag asks for the callable to be run inside a transaction; the callable also begins
    // its own transaction below so that every nested fetch reads one consistent state.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AttributeEntity","OrderItemEntity","AttachmentEntity","SignatureEntity","OrderEntity","AllocationEntity","RoutePointEntity"}, true, new Callable<RoutePointRecord>() {
      @Override
      @SuppressWarnings("unchecked")
      public RoutePointRecord call() throws Exception {
        // Opening the transaction before the first query keeps the route point row and all its
        // relations in step, even if other writers change them between the queries.
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil copy the result, since this cursor is walked once to gather
          // keys and then read again.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
            final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            final int _cursorIndexOfDistanceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTo");
            final int _cursorIndexOfDrivingTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTimeTo");
            final int _cursorIndexOfPlanDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planDepartureTime");
            final int _cursorIndexOfPlanArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planArrivalTime");
            final int _cursorIndexOfRouteReference = CursorUtil.getColumnIndexOrThrow(_cursor, "routeReference");
            final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
            final int _cursorIndexOfServerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPosition");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            // Maps each route point reference to the list of its allocation records; the
            // allocation fetch fills these lists in place.
            final ArrayMap<String, ArrayList<AllocationRecord>> _collectionallocation = new ArrayMap<String, ArrayList<AllocationRecord>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfReference);
              ArrayList<AllocationRecord> _tmpRelation = _collectionallocation.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<AllocationRecord>();
                _collectionallocation.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds before the relation fetch; the code then moves to the first row for the
            // result.
            _cursor.moveToPosition(-1);
            __fetchRelationshipAllocationEntityAscomMagentaMcClientAndroidDbRoomRecordsAllocationRecord(_collectionallocation);
            final RoutePointRecord _result;
            // Only the first matching row becomes the result; with no match the LiveData receives
            // null and the allocation fetch has done nothing, since its key map was empty.
            if(_cursor.moveToFirst()) {
              final RoutePointEntity _tmpRoutePoint;
              final boolean _cursorIndexOfReferenceIsNull = _cursorIndexOfReference == -1 || _cursor.isNull(_cursorIndexOfReference);
              final boolean _cursorIndexOfPointTypeIsNull = _cursorIndexOfPointType == -1 || _cursor.isNull(_cursorIndexOfPointType);
              final boolean _cursorIndexOfDistanceToIsNull = _cursorIndexOfDistanceTo == -1 || _cursor.isNull(_cursorIndexOfDistanceTo);
              final boolean _cursorIndexOfDrivingTimeToIsNull = _cursorIndexOfDrivingTimeTo == -1 || _cursor.isNull(_cursorIndexOfDrivingTimeTo);
              final boolean _cursorIndexOfPlanDepartureTimeIsNull = _cursorIndexOfPlanDepartureTime == -1 || _cursor.isNull(_cursorIndexOfPlanDepartureTime);
              final boolean _cursorIndexOfPlanArrivalTimeIsNull = _cursorIndexOfPlanArrivalTime == -1 || _cursor.isNull(_cursorIndexOfPlanArrivalTime);
              final boolean _cursorIndexOfRouteReferenceIsNull = _cursorIndexOfRouteReference == -1 || _cursor.isNull(_cursorIndexOfRouteReference);
              final boolean _cursorIndexOfUiStatusIsNull = _cursorIndexOfUiStatus == -1 || _cursor.isNull(_cursorIndexOfUiStatus);
              final boolean _cursorIndexOfServerPositionIsNull = _cursorIndexOfServerPosition == -1 || _cursor.isNull(_cursorIndexOfServerPosition);
              final boolean _cursorIndexOfAddressIsNull = _cursorIndexOfAddress == -1 || _cursor.isNull(_cursorIndexOfAddress);
              final boolean _cursorIndexOfLatIsNull = _cursorIndexOfLat == -1 || _cursor.isNull(_cursorIndexOfLat);
              final boolean _cursorIndexOfLonIsNull = _cursorIndexOfLon == -1 || _cursor.isNull(_cursorIndexOfLon);
              // If all twelve columns are NULL, the record holds a null route point but is still
              // returned with its allocation list.
              if (!(_cursorIndexOfReferenceIsNull && _cursorIndexOfPointTypeIsNull && _cursorIndexOfDistanceToIsNull && _cursorIndexOfDrivingTimeToIsNull && _cursorIndexOfPlanDepartureTimeIsNull && _cursorIndexOfPlanArrivalTimeIsNull && _cursorIndexOfRouteReferenceIsNull && _cursorIndexOfUiStatusIsNull && _cursorIndexOfServerPositionIsNull && _cursorIndexOfAddressIsNull && _cursorIndexOfLatIsNull && _cursorIndexOfLonIsNull)) {
                final String _tmpReference;
                _tmpReference = _cursor.getString(_cursorIndexOfReference);
                final RoutePointType _tmpPointType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfPointType);
                _tmpPointType = MxTypeConverters.stringToRoutePointType(_tmp);
                final Double _tmpDistanceTo;
                if (_cursor.isNull(_cursorIndexOfDistanceTo)) {
                  _tmpDistanceTo = null;
                } else {
                  _tmpDistanceTo = _cursor.getDouble(_cursorIndexOfDistanceTo);
                }
                final Long _tmpDrivingTimeTo;
                if (_cursor.isNull(_cursorIndexOfDrivingTimeTo)) {
                  _tmpDrivingTimeTo = null;
                } else {
                  _tmpDrivingTimeTo = _cursor.getLong(_cursorIndexOfDrivingTimeTo);
                }
                final Date _tmpPlanDepartureTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPlanDepartureTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfPlanDepartureTime);
                }
                _tmpPlanDepartureTime = MxTypeConverters.fromTimestamp(_tmp_1);
                final Date _tmpPlanArrivalTime;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPlanArrivalTime)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfPlanArrivalTime);
                }
                _tmpPlanArrivalTime = MxTypeConverters.fromTimestamp(_tmp_2);
                final String _tmpRouteReference;
                _tmpRouteReference = _cursor.getString(_cursorIndexOfRouteReference);
                final OrderUiStatus _tmpUiStatus;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfUiStatus);
                _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_3);
                final int _tmpServerPosition;
                _tmpServerPosition = _cursor.getInt(_cursorIndexOfServerPosition);
                final Point _tmpPoint;
                if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
                  _tmpPoint = null;
                } else {
                  final String _tmpAddress;
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                  final double _tmpLat;
                  _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                  final double _tmpLon;
                  _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                  _tmpPoint = new Point(_tmpAddress,_tmpLat,_tmpLon);
                }
                _tmpRoutePoint = new RoutePointEntity(_tmpReference,_tmpPointType,_tmpPoint,_tmpDistanceTo,_tmpDrivingTimeTo,_tmpPlanDepartureTime,_tmpPlanArrivalTime,_tmpRouteReference,_tmpUiStatus,_tmpServerPosition);
              } else {
                _tmpRoutePoint = null;
              }
              ArrayList<AllocationRecord> _tmpAllocations;
              // The allocation list is looked up by the row's reference, with an empty list as
              // fallback so setAllocations never receives null.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfReference);
              _tmpAllocations = _collectionallocation.get(_tmpKey_1);
              if (_tmpAllocations == null) {
                _tmpAllocations = new ArrayList<AllocationRecord>();
              }
              _result = new RoutePointRecord(_tmpRoutePoint);
              _result.setAllocations(_tmpAllocations);
            } else {
              _result = null;
            }
            // Marking success before returning lets endTransaction commit; if anything throws
            // first, endTransaction ends the transaction without that mark and it is rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // As in getRoutePoint, the statement is kept for every re-run and released only when the
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getRoutePointRecord: builds the same tree once on the calling thread and
   * returns it, or null when no route point has the given reference.
   */
  @Override
  public RoutePointRecord getRoutePointRecordSync(final String reference) {
    final String _sql = "SELECT * FROM RoutePointEntity WHERE reference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reference);
    }
    // The suspending-transaction check comes before the transaction is opened, so a wrong calling
    // context fails without touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
        final int _cursorIndexOfDistanceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTo");
        final int _cursorIndexOfDrivingTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTimeTo");
        final int _cursorIndexOfPlanDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planDepartureTime");
        final int _cursorIndexOfPlanArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planArrivalTime");
        final int _cursorIndexOfRouteReference = CursorUtil.getColumnIndexOrThrow(_cursor, "routeReference");
        final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
        final int _cursorIndexOfServerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPosition");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
        // Same key map as in the LiveData form: route point reference to the list the allocation
        // fetch fills.
        final ArrayMap<String, ArrayList<AllocationRecord>> _collectionallocation = new ArrayMap<String, ArrayList<AllocationRecord>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfReference);
          ArrayList<AllocationRecord> _tmpRelation = _collectionallocation.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<AllocationRecord>();
            _collectionallocation.put(_tmpKey, _tmpRelation);
          }
        }
        _cursor.moveToPosition(-1);
        // The allocation fetch runs inside the open transaction, and through it the order fetch
        // and the four child fetches, so the whole tree comes from one consistent state.
        __fetchRelationshipAllocationEntityAscomMagentaMcClientAndroidDbRoomRecordsAllocationRecord(_collectionallocation);
        final RoutePointRecord _result;
        if(_cursor.moveToFirst()) {
          final RoutePointEntity _tmpRoutePoint;
          final boolean _cursorIndexOfReferenceIsNull = _cursorIndexOfReference == -1 || _cursor.isNull(_cursorIndexOfReference);
          final boolean _cursorIndexOfPointTypeIsNull = _cursorIndexOfPointType == -1 || _cursor.isNull(_cursorIndexOfPointType);
          final boolean _cursorIndexOfDistanceToIsNull = _cursorIndexOfDistanceTo == -1 || _cursor.isNull(_cursorIndexOfDistanceTo);
          final boolean _cursorIndexOfDrivingTimeToIsNull = _cursorIndexOfDrivingTimeTo == -1 || _cursor.isNull(_cursorIndexOfDrivingTimeTo);
          final boolean _cursorIndexOfPlanDepartureTimeIsNull = _cursorIndexOfPlanDepartureTime == -1 || _cursor.isNull(_cursorIndexOfPlanDepartureTime);
          final boolean _cursorIndexOfPlanArrivalTimeIsNull = _cursorIndexOfPlanArrivalTime == -1 || _cursor.isNull(_cursorIndexOfPlanArrivalTime);
          final boolean _cursorIndexOfRouteReferenceIsNull = _cursorIndexOfRouteReference == -1 || _cursor.isNull(_cursorIndexOfRouteReference);
          final boolean _cursorIndexOfUiStatusIsNull = _cursorIndexOfUiStatus == -1 || _cursor.isNull(_cursorIndexOfUiStatus);
          final boolean _cursorIndexOfServerPositionIsNull = _cursorIndexOfServerPosition == -1 || _cursor.isNull(_cursorIndexOfServerPosition);
          final boolean _cursorIndexOfAddressIsNull = _cursorIndexOfAddress == -1 || _cursor.isNull(_cursorIndexOfAddress);
          final boolean _cursorIndexOfLatIsNull = _cursorIndexOfLat == -1 || _cursor.isNull(_cursorIndexOfLat);
          final boolean _cursorIndexOfLonIsNull = _cursorIndexOfLon == -1 || _cursor.isNull(_cursorIndexOfLon);
          if (!(_cursorIndexOfReferenceIsNull && _cursorIndexOfPointTypeIsNull && _cursorIndexOfDistanceToIsNull && _cursorIndexOfDrivingTimeToIsNull && _cursorIndexOfPlanDepartureTimeIsNull && _cursorIndexOfPlanArrivalTimeIsNull && _cursorIndexOfRouteReferenceIsNull && _cursorIndexOfUiStatusIsNull && _cursorIndexOfServerPositionIsNull && _cursorIndexOfAddressIsNull && _cursorIndexOfLatIsNull && _cursorIndexOfLonIsNull)) {
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RoutePointType _tmpPointType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPointType);
            _tmpPointType = MxTypeConverters.stringToRoutePointType(_tmp);
            final Double _tmpDistanceTo;
            if (_cursor.isNull(_cursorIndexOfDistanceTo)) {
              _tmpDistanceTo = null;
            } else {
              _tmpDistanceTo = _cursor.getDouble(_cursorIndexOfDistanceTo);
            }
            final Long _tmpDrivingTimeTo;
            if (_cursor.isNull(_cursorIndexOfDrivingTimeTo)) {
              _tmpDrivingTimeTo = null;
            } else {
              _tmpDrivingTimeTo = _cursor.getLong(_cursorIndexOfDrivingTimeTo);
            }
            final Date _tmpPlanDepartureTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlanDepartureTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPlanDepartureTime);
            }
            _tmpPlanDepartureTime = MxTypeConverters.fromTimestamp(_tmp_1);
            final Date _tmpPlanArrivalTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlanArrivalTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPlanArrivalTime);
            }
            _tmpPlanArrivalTime = MxTypeConverters.fromTimestamp(_tmp_2);
            final String _tmpRouteReference;
            _tmpRouteReference = _cursor.getString(_cursorIndexOfRouteReference);
            final OrderUiStatus _tmpUiStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUiStatus);
            _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_3);
            final int _tmpServerPosition;
            _tmpServerPosition = _cursor.getInt(_cursorIndexOfServerPosition);
            final Point _tmpPoint;
            if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
              _tmpPoint = null;
            } else {
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLon;
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
              _tmpPoint = new Point(_tmpAddress,_tmpLat,_tmpLon);
            }
            _tmpRoutePoint = new RoutePointEntity(_tmpReference,_tmpPointType,_tmpPoint,_tmpDistanceTo,_tmpDrivingTimeTo,_tmpPlanDepartureTime,_tmpPlanArrivalTime,_tmpRouteReference,_tmpUiStatus,_tmpServerPosition);
          } else {
            _tmpRoutePoint = null;
          }
          ArrayList<AllocationRecord> _tmpAllocations;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfReference);
          _tmpAllocations = _collectionallocation.get(_tmpKey_1);
          if (_tmpAllocations == null) {
            _tmpAllocations = new ArrayList<AllocationRecord>();
          }
          _result = new RoutePointRecord(_tmpRoutePoint);
          _result.setAllocations(_tmpAllocations);
        } else {
          _result = null;
        }
        // Success is marked before returning, so the outer finally commits; an exception anywhere
        // before this point rolls the transaction back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is used only once here, so it is released in the same finally block that
        // closes the cursor.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns, blocking the calling thread, all route points whose routeReference equals the
   * argument. The SQL has no ORDER BY, so SQLite does not promise any row order; a caller that
   * needs, say, serverPosition order has to sort the list itself.
   */
  @Override
  public List<RoutePointEntity> getRoutePointsSync(final String routeReference) {
    final String _sql = "SELECT * FROM RoutePointEntity WHERE routeReference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null routeReference binds NULL, and routeReference = NULL is never true in SQL, so the
    // result is then an empty list.
    if (routeReference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeReference);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfDistanceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTo");
      final int _cursorIndexOfDrivingTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTimeTo");
      final int _cursorIndexOfPlanDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planDepartureTime");
      final int _cursorIndexOfPlanArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planArrivalTime");
      final int _cursorIndexOfRouteReference = CursorUtil.getColumnIndexOrThrow(_cursor, "routeReference");
      final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
      final int _cursorIndexOfServerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPosition");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      // Rows are mapped exactly as in getAllRoutePointsSync; only the WHERE clause differs.
      final List<RoutePointEntity> _result = new ArrayList<RoutePointEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoutePointEntity _item;
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        final RoutePointType _tmpPointType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPointType);
        _tmpPointType = MxTypeConverters.stringToRoutePointType(_tmp);
        final Double _tmpDistanceTo;
        if (_cursor.isNull(_cursorIndexOfDistanceTo)) {
          _tmpDistanceTo = null;
        } else {
          _tmpDistanceTo = _cursor.getDouble(_cursorIndexOfDistanceTo);
        }
        final Long _tmpDrivingTimeTo;
        if (_cursor.isNull(_cursorIndexOfDrivingTimeTo)) {
          _tmpDrivingTimeTo = null;
        } else {
          _tmpDrivingTimeTo = _cursor.getLong(_cursorIndexOfDrivingTimeTo);
        }
        final Date _tmpPlanDepartureTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlanDepartureTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPlanDepartureTime);
        }
        _tmpPlanDepartureTime = MxTypeConverters.fromTimestamp(_tmp_1);
        final Date _tmpPlanArrivalTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPlanArrivalTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPlanArrivalTime);
        }
        _tmpPlanArrivalTime = MxTypeConverters.fromTimestamp(_tmp_2);
        final String _tmpRouteReference;
        _tmpRouteReference = _cursor.getString(_cursorIndexOfRouteReference);
        final OrderUiStatus _tmpUiStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUiStatus);
        _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_3);
        final int _tmpServerPosition;
        _tmpServerPosition = _cursor.getInt(_cursorIndexOfServerPosition);
        final Point _tmpPoint;
        if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
          _tmpPoint = null;
        } else {
          final String _tmpAddress;
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLon;
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
          _tmpPoint = new Point(_tmpAddress,_tmpLat,_tmpLon);
        }
        _item = new RoutePointEntity(_tmpReference,_tmpPointType,_tmpPoint,_tmpDistanceTo,_tmpDrivingTimeTo,_tmpPlanDepartureTime,_tmpPlanArrivalTime,_tmpRouteReference,_tmpUiStatus,_tmpServerPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData list of the route points of one route, re-queried whenever RoutePointEntity
   * changes while observed. Rows are mapped as in getRoutePointsSync, and a null routeReference
   * gives an empty list.
   */
  @Override
  public LiveData<List<RoutePointEntity>> getRouteRpSync(final String routeReference) {
    final String _sql = "SELECT * FROM RoutePointEntity WHERE routeReference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routeReference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeReference);
    }
    // Only RoutePointEntity is listed, so changes to allocations or orders do not re-run this
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RoutePointEntity"}, false, new Callable<List<RoutePointEntity>>() {
      @Override
      public List<RoutePointEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
          final int _cursorIndexOfDistanceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTo");
          final int _cursorIndexOfDrivingTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTimeTo");
          final int _cursorIndexOfPlanDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planDepartureTime");
          final int _cursorIndexOfPlanArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planArrivalTime");
          final int _cursorIndexOfRouteReference = CursorUtil.getColumnIndexOrThrow(_cursor, "routeReference");
          final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
          final int _cursorIndexOfServerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPosition");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          // The result is rebuilt as a new list on every run, so observers receive a fresh list
          // after each table change.
          final List<RoutePointEntity> _result = new ArrayList<RoutePointEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoutePointEntity _item;
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RoutePointType _tmpPointType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPointType);
            _tmpPointType = MxTypeConverters.stringToRoutePointType(_tmp);
            final Double _tmpDistanceTo;
            if (_cursor.isNull(_cursorIndexOfDistanceTo)) {
              _tmpDistanceTo = null;
            } else {
              _tmpDistanceTo = _cursor.getDouble(_cursorIndexOfDistanceTo);
            }
            final Long _tmpDrivingTimeTo;
            if (_cursor.isNull(_cursorIndexOfDrivingTimeTo)) {
              _tmpDrivingTimeTo = null;
            } else {
              _tmpDrivingTimeTo = _cursor.getLong(_cursorIndexOfDrivingTimeTo);
            }
            final Date _tmpPlanDepartureTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlanDepartureTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPlanDepartureTime);
            }
            _tmpPlanDepartureTime = MxTypeConverters.fromTimestamp(_tmp_1);
            final Date _tmpPlanArrivalTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlanArrivalTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPlanArrivalTime);
            }
            _tmpPlanArrivalTime = MxTypeConverters.fromTimestamp(_tmp_2);
            final String _tmpRouteReference;
            _tmpRouteReference = _cursor.getString(_cursorIndexOfRouteReference);
            final OrderUiStatus _tmpUiStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUiStatus);
            _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_3);
            final int _tmpServerPosition;
            _tmpServerPosition = _cursor.getInt(_cursorIndexOfServerPosition);
            final Point _tmpPoint;
            if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
              _tmpPoint = null;
            } else {
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLon;
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
              _tmpPoint = new Point(_tmpAddress,_tmpLat,_tmpLon);
            }
            _item = new RoutePointEntity(_tmpReference,_tmpPointType,_tmpPoint,_tmpDistanceTo,_tmpDrivingTimeTo,_tmpPlanDepartureTime,_tmpPlanArrivalTime,_tmpRouteReference,_tmpUiStatus,_tmpServerPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is kept across re-runs and released only when the callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an Rx Observable that emits the route points of one route, and emits again each time
   * RoutePointEntity changes, for as long as it is subscribed. Rows are mapped as in
   * getRoutePointsSync.
   */
  @Override
  public Observable<List<RoutePointEntity>> test(final String routeReference) {
    final String _sql = "SELECT * FROM RoutePointEntity WHERE routeReference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routeReference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeReference);
    }
    // The false flag runs each query without a transaction, and the table array names the table
    // whose changes trigger a new emission.
    return RxRoom.createObservable(__db, false, new String[]{"RoutePointEntity"}, new Callable<List<RoutePointEntity>>() {
      @Override
      public List<RoutePointEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
          final int _cursorIndexOfDistanceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTo");
          final int _cursorIndexOfDrivingTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTimeTo");
          final int _cursorIndexOfPlanDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planDepartureTime");
          final int _cursorIndexOfPlanArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planArrivalTime");
          final int _cursorIndexOfRouteReference = CursorUtil.getColumnIndexOrThrow(_cursor, "routeReference");
          final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
          final int _cursorIndexOfServerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPosition");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          // Each emission builds a new list from the current rows.
          final List<RoutePointEntity> _result = new ArrayList<RoutePointEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoutePointEntity _item;
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RoutePointType _tmpPointType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPointType);
            _tmpPointType = MxTypeConverters.stringToRoutePointType(_tmp);
            final Double _tmpDistanceTo;
            if (_cursor.isNull(_cursorIndexOfDistanceTo)) {
              _tmpDistanceTo = null;
            } else {
              _tmpDistanceTo = _cursor.getDouble(_cursorIndexOfDistanceTo);
            }
            final Long _tmpDrivingTimeTo;
            if (_cursor.isNull(_cursorIndexOfDrivingTimeTo)) {
              _tmpDrivingTimeTo = null;
            } else {
              _tmpDrivingTimeTo = _cursor.getLong(_cursorIndexOfDrivingTimeTo);
            }
            final Date _tmpPlanDepartureTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlanDepartureTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPlanDepartureTime);
            }
            _tmpPlanDepartureTime = MxTypeConverters.fromTimestamp(_tmp_1);
            final Date _tmpPlanArrivalTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlanArrivalTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPlanArrivalTime);
            }
            _tmpPlanArrivalTime = MxTypeConverters.fromTimestamp(_tmp_2);
            final String _tmpRouteReference;
            _tmpRouteReference = _cursor.getString(_cursorIndexOfRouteReference);
            final OrderUiStatus _tmpUiStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUiStatus);
            _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_3);
            final int _tmpServerPosition;
            _tmpServerPosition = _cursor.getInt(_cursorIndexOfServerPosition);
            final Point _tmpPoint;
            if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
              _tmpPoint = null;
            } else {
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLon;
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
              _tmpPoint = new Point(_tmpAddress,_tmpLat,_tmpLon);
            }
            _item = new RoutePointEntity(_tmpReference,_tmpPointType,_tmpPoint,_tmpDistanceTo,_tmpDrivingTimeTo,_tmpPlanDepartureTime,_tmpPlanArrivalTime,_tmpRouteReference,_tmpUiStatus,_tmpServerPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, because every emission runs the same bound
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes the row whose reference equals the entity's reference, inside its own transaction; an
   * entity with no matching row changes nothing.
   */
  @Override
  public void delete(final RoutePointEntity point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which this method does not pass on.
      __deletionAdapterOfRoutePointEntity.handle(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one entity and returns its SQLite row id. Because of INSERT OR IGNORE, an entity whose
   * key already exists is skipped and the returned value is -1 instead of an id.
   */
  @Override
  public long insert(final RoutePointEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRoutePointEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose reference matches the entity, inside a transaction; OR ABORT turns a
   * constraint violation into an exception, and the transaction then rolls back.
   */
  @Override
  public void update(final RoutePointEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoutePointEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending form of the single update. CoroutinesRoom.execute with true runs the callable on
   * Room's transaction executor and resumes the continuation with Unit once it finishes.
   */
  @Override
  public Object updateSuspend(final RoutePointEntity point, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The callable opens its own transaction, so the update commits only after
        // setTransactionSuccessful and rolls back if handle throws.
        __db.beginTransaction();
        try {
          __updateAdapterOfRoutePointEntity.handle(point);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the inherited upsert inside one transaction, so whatever statements it issues are
   * committed together, or all rolled back if it throws before success is marked.
   */
  @Override
  public void upsert(final RoutePointEntity item) {
    __db.beginTransaction();
    try {
      super.upsert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending form of the list update. handleMultiple runs the update statement once per item
   * inside a single transaction, so if any item fails, the updates of earlier items are rolled
   * back too.
   */
  @Override
  public Object updateSuspend(final List<? extends RoutePointEntity> items,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoutePointEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the inherited upsert for the whole list inside one transaction, so all of its writes
   * commit together or none do.
   */
  @Override
  public void upsert(final List<? extends RoutePointEntity> items) {
    __db.beginTransaction();
    try {
      super.upsert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every given entity by its reference in one transaction; items whose reference matches
   * no row are passed over without error.
   */
  @Override
  public void delete(final List<? extends RoutePointEntity> point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoutePointEntity.handleMultiple(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every entity in one transaction and returns their ids in input order. With INSERT OR
   * IGNORE, an existing key gives -1 in its place: inserting a new A and an already stored B
   * returns A's row id followed by -1.
   */
  @Override
  public List<Long> insert(final List<? extends RoutePointEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRoutePointEntity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every given entity by its reference in one transaction; a constraint violation on any
   * item throws and rolls back the updates already made in this call.
   */
  @Override
  public void update(final List<? extends RoutePointEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoutePointEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
