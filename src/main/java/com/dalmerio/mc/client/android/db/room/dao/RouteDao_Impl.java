/*
 * Stores route rows in a Room database and reads them back, either flat or as a route record with
 * nested children: route points, their allocations, the allocated orders, and each order's
 * attributes, items, attachments and signatures. Writes go through three statement adapters built
 * once in the constructor, and each write runs inside a transaction on the shared database handle.
 * A nested read starts with a route query and collects the route keys into a map of empty lists. A
 * private fetch helper then fills those lists with one IN query per level, splitting large key
 * sets into chunks. The cursor is then rewound so parent records can be built around the filled
 * lists. LiveData reads re-run when the tables they observe change, and suspend variants run
 * through CoroutinesRoom.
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
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity;
import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity;
import com.dalmerio.mc.client.android.db.room.entities.SignatureEntity;
import com.dalmerio.mc.client.android.db.room.records.AllocationRecord;
import com.dalmerio.mc.client.android.db.room.records.OrderRecord;
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord;
import com.dalmerio.mc.client.android.db.room.records.RouteRecord;
import com.dalmerio.mc.client.android.model.OrderUiStatus;
import com.dalmerio.mc.client.android.http.model.CustomerLocation;
import com.dalmerio.mc.client.android.http.model.DataType;
import com.dalmerio.mc.client.android.http.model.OrderItemStatus;
import com.dalmerio.mc.client.android.http.model.OrderKind;
import com.dalmerio.mc.client.android.http.model.OrderStatus;
import com.dalmerio.mc.client.android.http.model.Point;
import com.dalmerio.mc.client.android.http.model.RoutePointType;
import com.dalmerio.mc.client.android.http.model.TimeWindow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO implementation for route rows. Every public method works through the one database handle
 * passed to the constructor. The private fetch helpers form a chain: route points fetch
 * allocations, allocations fetch orders, and orders fetch four leaf collections. A nested read
 * therefore issues one query per level per chunk of keys, not one query per parent row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RouteDao_Impl extends RouteDao {
  // Shared database handle used by every adapter, query and transaction here. The nested fetch
  // helpers issue their own queries on it, so they see the transaction opened by the public read
  // method that calls them.
  private final RoomDatabase __db;

  // Inserts with INSERT OR IGNORE. A route whose reference conflicts with an existing row is
  // skipped rather than replaced, and insertAndReturnId then reports -1 for it instead of a row
  // id.
  private final EntityInsertionAdapter<RouteEntity> __insertionAdapterOfRouteEntity;

  // Deletes by reference alone. The other fields of the passed entity play no part in choosing the
  // row.
  private final EntityDeletionOrUpdateAdapter<RouteEntity> __deletionAdapterOfRouteEntity;

  // Rewrites a whole route row matched by reference. With OR ABORT, a constraint failure aborts
  // the statement, and the exception reaches the transaction wrapper in the calling method.
  private final EntityDeletionOrUpdateAdapter<RouteEntity> __updateAdapterOfRouteEntity;

  // Builds the three adapters once for the life of the DAO. Inside each adapter, the bind order
  // must match the column order of that adapter's SQL string. Adding or reordering a column means
  // changing both the SQL string and bind() together, or values will land in the wrong columns.
  public RouteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteEntity = new EntityInsertionAdapter<RouteEntity>(__db) {
      @Override
      public String createQuery() {
        // The position of each column in this list fixes its bind index: reference is 1,
        // localShiftDate is 2, and so on up to uiStatus at 14.
        return "INSERT OR IGNORE INTO `RouteEntity` (`reference`,`localShiftDate`,`number`,`drivingTime`,`loadingStartTime`,`loadingFinishTime`,`loadingDuration`,`unloadingStartTime`,`unloadingFinishTime`,`unloadingDuration`,`load`,`volume`,`distance`,`uiStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteEntity value) {
        // Nullable getters are checked first, so a null field is stored as SQL NULL rather than
        // passed to bindString.
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        if (value.getLocalShiftDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalShiftDate());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNumber());
        }
        // drivingTime is read as a primitive and bound directly, with no null branch. This column
        // always receives a number.
        stmt.bindLong(4, value.getDrivingTime());
        final Long _tmp;
        // Dates are stored through MxTypeConverters.dateToTimestamp as a Long. A null result from
        // the converter is written as NULL. The read paths reverse this with fromTimestamp.
        _tmp = MxTypeConverters.dateToTimestamp(value.getLoadingStartTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = MxTypeConverters.dateToTimestamp(value.getLoadingFinishTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // Durations are nullable Longs and are bound as integers only when present.
        if (value.getLoadingDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLoadingDuration());
        }
        final Long _tmp_2;
        _tmp_2 = MxTypeConverters.dateToTimestamp(value.getUnloadingStartTime());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = MxTypeConverters.dateToTimestamp(value.getUnloadingFinishTime());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        if (value.getUnloadingDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUnloadingDuration());
        }
        // Load, volume and distance are nullable Doubles stored with bindDouble. A null value
        // becomes NULL, never 0.0.
        if (value.getLoad() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLoad());
        }
        if (value.getVolume() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getVolume());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getDistance());
        }
        final String _tmp_4;
        // The UI status enum is stored as the string produced by the converter. The active and
        // completed route queries compare this stored text with the literal 'COMPLETED', so the
        // converter's output for that status has to match it exactly.
        _tmp_4 = MxTypeConverters.uiStatusKtxToString(value.getUiStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfRouteEntity = new EntityDeletionOrUpdateAdapter<RouteEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary reference is bound. Deleting an entity whose reference is null binds
        // NULL, and a comparison with NULL matches no row.
        return "DELETE FROM `RouteEntity` WHERE `reference` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteEntity value) {
        // Single bind for the WHERE clause of the delete statement.
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
      }
    };
    this.__updateAdapterOfRouteEntity = new EntityDeletionOrUpdateAdapter<RouteEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is assigned, including reference itself, and the row is found by reference.
        // The same entity value therefore serves as both the new key and the lookup key, so this
        // statement cannot move a row to a different reference.
        return "UPDATE OR ABORT `RouteEntity` SET `reference` = ?,`localShiftDate` = ?,`number` = ?,`drivingTime` = ?,`loadingStartTime` = ?,`loadingFinishTime` = ?,`loadingDuration` = ?,`unloadingStartTime` = ?,`unloadingFinishTime` = ?,`unloadingDuration` = ?,`load` = ?,`volume` = ?,`distance` = ?,`uiStatus` = ? WHERE `reference` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteEntity value) {
        // Indexes 1 to 14 follow the same column order as the insert adapter, so the two bind()
        // bodies stay parallel.
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        if (value.getLocalShiftDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalShiftDate());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNumber());
        }
        // Non-null primitive column, bound the same way as in the insert adapter.
        stmt.bindLong(4, value.getDrivingTime());
        final Long _tmp;
        _tmp = MxTypeConverters.dateToTimestamp(value.getLoadingStartTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = MxTypeConverters.dateToTimestamp(value.getLoadingFinishTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getLoadingDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLoadingDuration());
        }
        final Long _tmp_2;
        _tmp_2 = MxTypeConverters.dateToTimestamp(value.getUnloadingStartTime());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = MxTypeConverters.dateToTimestamp(value.getUnloadingFinishTime());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        if (value.getUnloadingDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUnloadingDuration());
        }
        if (value.getLoad() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLoad());
        }
        if (value.getVolume() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getVolume());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getDistance());
        }
        final String _tmp_4;
        _tmp_4 = MxTypeConverters.uiStatusKtxToString(value.getUiStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        // The fifteenth parameter is the WHERE key. It is bound from the same getter as index 1,
        // which is why the update only changes the row that already has this reference.
        if (value.getReference() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReference());
        }
      }
    };
  }

  // Inserts one route and returns its row id, or -1 when the conflict rule ignored it. The
  // assertion rejects a blocking call made from inside a suspending transaction. Marking the
  // transaction successful before returning lets endTransaction commit. If the adapter throws,
  // endTransaction runs without that mark and the work is rolled back.
  @Override
  public long insert(final RouteEntity route) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id comes from the insert statement. A reference that already exists yields -1, not the
      // id of the existing row.
      long _result = __insertionAdapterOfRouteEntity.insertAndReturnId(route);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the normal and the exceptional path, so the transaction never stays open
      // after this method.
      __db.endTransaction();
    }
  }

  // Inserts all routes in one transaction. The returned ids follow the order of the input list,
  // with -1 in each position whose row was ignored. For example, inputs A, B, A give something
  // like [5, 6, -1]. An empty list commits an empty transaction and returns an empty list.
  @Override
  public List<Long> insert(final List<? extends RouteEntity> routes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Either every insert in the list commits, or an exception rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfRouteEntity.insertAndReturnIdsList(routes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose reference matches the given route. The count of affected rows returned
  // by handle() is discarded, so deleting a route that is not stored is silently a no-op.
  @Override
  public void delete(final RouteEntity route) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the reference-only delete statement built in the constructor.
      __deletionAdapterOfRouteEntity.handle(route);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every listed route inside one transaction, so a failure part-way through leaves no
  // partial deletion.
  @Override
  public void delete(final List<? extends RouteEntity> routes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses one compiled statement and rebinds it for each entity.
      __deletionAdapterOfRouteEntity.handleMultiple(routes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has this route's reference. If no row matches, nothing changes
  // and no error is raised, because the updated-row count is not checked.
  @Override
  public void update(final RouteEntity route) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all fifteen parameters from this single entity.
      __updateAdapterOfRouteEntity.handle(route);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each listed route in one transaction. With OR ABORT, a constraint failure on any row
  // throws, and the finally block then ends the transaction without a commit.
  @Override
  public void update(final List<? extends RouteEntity> routes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One compiled statement serves the whole list.
      __updateAdapterOfRouteEntity.handleMultiple(routes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form of the single update. Kotlin callers see a suspend function; the Object return
  // carries either the Unit result or a suspension marker. Passing true asks CoroutinesRoom to run
  // the callable as a transaction, and the callable also manages its own begin and end.
  @Override
  public Object updateSuspend(final RouteEntity route, Continuation<? super Unit> continuation) {
    // No assertNotSuspendingTransaction call here, because this path is meant to be called from
    // coroutines.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Explicit transaction inside the callable, so success is marked only after handle()
        // returns without throwing.
        __db.beginTransaction();
        try {
          __updateAdapterOfRouteEntity.handle(route);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value that reaches the suspended caller.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend form of the list update. The whole list is written in one transaction on the coroutine
  // path.
  @Override
  public Object updateSuspend(final List<? extends RouteEntity> routes,
      Continuation<? super Unit> continuation) {
    // The true flag requests transactional execution, matching the single-entity variant.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRouteEntity.handleMultiple(routes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Wraps the inherited upsert in a transaction, so all the statements it issues through this DAO
  // commit together or roll back together. Unlike the other write methods, it makes no
  // assertNotSuspendingTransaction call first.
  @Override
  public void upsert(final RouteEntity route) {
    __db.beginTransaction();
    try {
      // The inherited logic runs inside the transaction opened just above.
      super.upsert(route);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the wrapped upsert. The whole list shares one transaction.
  @Override
  public void upsert(final List<? extends RouteEntity> routes) {
    __db.beginTransaction();
    try {
      // Any exception from the inherited call skips the success mark, so the finally block rolls
      // back every row in the list.
      super.upsert(routes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills the lists in the given map with order records. Each key is matched against
  // OrderEntity.allocationReference, and each order is appended to the list under its
  // allocationReference value. The method runs in two passes: the first collects order references,
  // four leaf fetches run in between, and the second builds each OrderRecord with its attribute,
  // item, attachment and signature lists attached. The caller's lists are filled in place and
  // nothing is returned.
  private void __fetchRelationshipOrderEntityAscomMagentaMcClientAndroidDbRoomRecordsOrderRecord(
      final ArrayMap<String, ArrayList<OrderRecord>> _map) {
    // The key set is a view of the map, so its size and iteration order follow the map itself.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys, the query would read "IN ()", so it is skipped entirely and every list stays
    // as passed.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.size() > 999) {
      // Worked example: 2500 keys give chunks of 999, 999 and 502. Each chunk reuses the list
      // objects taken from the outer map through valueAt. When a recursive call fills a chunk's
      // list, it is filling the caller's list, so no merge step is needed afterwards.
      ArrayMap<String, ArrayList<OrderRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<OrderRecord>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies key and list reference by index, in ArrayMap order.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once, then a fresh map starts the next chunk. The counter
        // resets so the next chunk also holds at most 999 keys.
        if (_tmpIndex == 999) {
          __fetchRelationshipOrderEntityAscomMagentaMcClientAndroidDbRoomRecordsOrderRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<OrderRecord>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. Without this call, the final 1 to 998 keys would never be
      // queried.
      if (_tmpIndex > 0) {
        __fetchRelationshipOrderEntityAscomMagentaMcClientAndroidDbRoomRecordsOrderRecord(_tmpInnerMap);
      }
      // The oversized map has been fully handled by its chunks, so it must not fall through to the
      // single-query path below.
      return;
    }
    // From here on the map holds at most 999 keys, so one statement can carry all of them as
    // parameters.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `reference`,`name`,`status`,`duration`,`comment`,`instructions`,`clientName`,`contactPerson`,`contactPhone`,`contactEmail`,`location`,`priority`,`orderKind`,`capacity1`,`capacity2`,`cost`,`factCost`,`timeWindows`,`allocationReference`,`uiStatus` FROM `OrderEntity` WHERE `allocationReference` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key. For example, 3 keys give "?,?,?", so the full clause reads
    // "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of parameters, so the argument count equals the number of
    // keys.
    final int _argCount = 0 + _inputSize;
    // The acquired query object is sized to hold exactly that many bindings.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1 and follow the key set's iteration order. Order does not matter for
    // an IN test.
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL. In SQL, comparing with NULL is never true, so a null key's
      // list stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No cancellation signal is passed, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Index of the column that links each row back to a parent list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "allocationReference");
      // If the link column is absent, no row can be assigned to a parent, so the method returns
      // with the lists untouched. The finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining indexes may be -1 for an absent column. The reads below then substitute
      // null, or 0 for primitives, instead of failing.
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
      // These four maps are keyed by order reference. They are filled with empty lists in the
      // first pass, handed to the leaf fetchers, and read again in the second pass.
      final ArrayMap<String, ArrayList<AttributeEntity>> _collectionAttributes = new ArrayMap<String, ArrayList<AttributeEntity>>();
      final ArrayMap<String, ArrayList<OrderItemEntity>> _collectionOrderItems = new ArrayMap<String, ArrayList<OrderItemEntity>>();
      final ArrayMap<String, ArrayList<AttachmentEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<AttachmentEntity>>();
      final ArrayMap<String, ArrayList<SignatureEntity>> _collectionSignature = new ArrayMap<String, ArrayList<SignatureEntity>>();
      // First pass: registers every distinct order reference once in each of the four maps. A
      // repeated reference finds its existing list and adds nothing.
      while (_cursor.moveToNext()) {
        // The order's own reference keys its children, not the allocation link.
        final String _tmpKey = _cursor.getString(_cursorIndexOfReference);
        ArrayList<AttributeEntity> _tmpAttributesCollection = _collectionAttributes.get(_tmpKey);
        if (_tmpAttributesCollection == null) {
          _tmpAttributesCollection = new ArrayList<AttributeEntity>();
          _collectionAttributes.put(_tmpKey, _tmpAttributesCollection);
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfReference);
        ArrayList<OrderItemEntity> _tmpOrderItemsCollection = _collectionOrderItems.get(_tmpKey_1);
        if (_tmpOrderItemsCollection == null) {
          _tmpOrderItemsCollection = new ArrayList<OrderItemEntity>();
          _collectionOrderItems.put(_tmpKey_1, _tmpOrderItemsCollection);
        }
        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfReference);
        ArrayList<AttachmentEntity> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey_2);
        if (_tmpAttachmentsCollection == null) {
          _tmpAttachmentsCollection = new ArrayList<AttachmentEntity>();
          _collectionAttachments.put(_tmpKey_2, _tmpAttachmentsCollection);
        }
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfReference);
        ArrayList<SignatureEntity> _tmpSignatureCollection = _collectionSignature.get(_tmpKey_3);
        if (_tmpSignatureCollection == null) {
          _tmpSignatureCollection = new ArrayList<SignatureEntity>();
          _collectionSignature.put(_tmpKey_3, _tmpSignatureCollection);
        }
      }
      // Rewinds to before the first row, so the second loop's first moveToNext lands on row 0.
      // Without the rewind, the second loop would see an exhausted cursor and add nothing.
      _cursor.moveToPosition(-1);
      // Children are loaded before any OrderRecord is built, so every record below receives lists
      // that are already filled.
      __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_collectionAttributes);
      __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_collectionOrderItems);
      __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(_collectionAttachments);
      __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(_collectionSignature);
      // Second pass: builds one record per row and appends it to the parent list chosen by the
      // link column.
      while (_cursor.moveToNext()) {
        // The link value selects which caller list receives this order.
        final String _tmpKey_4 = _cursor.getString(_itemKeyIndex);
        final ArrayList<OrderRecord> _tmpRelation = _map.get(_tmpKey_4);
        // A row whose link value has no list in the map is skipped.
        if (_tmpRelation != null) {
          final OrderEntity _item_1;
          // The entity is set to null only when every column is either absent or NULL. A single
          // non-null column is enough to construct it, with the missing fields left null.
          if (!((_cursorIndexOfReference == -1 || _cursor.isNull(_cursorIndexOfReference)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) && (_cursorIndexOfDuration == -1 || _cursor.isNull(_cursorIndexOfDuration)) && (_cursorIndexOfComment == -1 || _cursor.isNull(_cursorIndexOfComment)) && (_cursorIndexOfInstructions == -1 || _cursor.isNull(_cursorIndexOfInstructions)) && (_cursorIndexOfClientName == -1 || _cursor.isNull(_cursorIndexOfClientName)) && (_cursorIndexOfContactPerson == -1 || _cursor.isNull(_cursorIndexOfContactPerson)) && (_cursorIndexOfContactPhone == -1 || _cursor.isNull(_cursorIndexOfContactPhone)) && (_cursorIndexOfContactEmail == -1 || _cursor.isNull(_cursorIndexOfContactEmail)) && (_cursorIndexOfLocation == -1 || _cursor.isNull(_cursorIndexOfLocation)) && (_cursorIndexOfPriority == -1 || _cursor.isNull(_cursorIndexOfPriority)) && (_cursorIndexOfOrderKind == -1 || _cursor.isNull(_cursorIndexOfOrderKind)) && (_cursorIndexOfCapacity1 == -1 || _cursor.isNull(_cursorIndexOfCapacity1)) && (_cursorIndexOfCapacity2 == -1 || _cursor.isNull(_cursorIndexOfCapacity2)) && (_cursorIndexOfCost == -1 || _cursor.isNull(_cursorIndexOfCost)) && (_cursorIndexOfFactCost == -1 || _cursor.isNull(_cursorIndexOfFactCost)) && (_cursorIndexOfTimeWindows == -1 || _cursor.isNull(_cursorIndexOfTimeWindows)) && (_cursorIndexOfAllocationReference == -1 || _cursor.isNull(_cursorIndexOfAllocationReference)) && (_cursorIndexOfUiStatus == -1 || _cursor.isNull(_cursorIndexOfUiStatus)))) {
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
              // The status is stored as text and turned into the enum by the converter. An absent
              // column skips the conversion and yields null.
              _tmpStatus = MxTypeConverters.stringToOrderStatus(_cursor.getString(_cursorIndexOfStatus));
            }
            final Long _tmpDuration;
            if (_cursorIndexOfDuration == -1) {
              _tmpDuration = null;
            } else {
              // isNull is checked first, so NULL becomes a null Long rather than whatever getLong
              // returns for NULL.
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
              // The location is kept as a single text column, and the converter rebuilds the
              // object from it.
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
              // The time windows are stored as one text value and expanded into a list by the
              // converter.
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
            // Constructor argument order follows the SELECT column order, from reference through
            // uiStatus.
            _item_1 = new OrderEntity(_tmpReference,_tmpName,_tmpStatus,_tmpDuration,_tmpComment,_tmpInstructions,_tmpClientName,_tmpContactPerson,_tmpContactPhone,_tmpContactEmail,_tmpLocation,_tmpPriority,_tmpOrderKind,_tmpCapacity1,_tmpCapacity2,_tmpCost,_tmpFactCost,_tmpTimeWindows,_tmpAllocationReference,_tmpUiStatus);
          } else {
            _item_1 = null;
          }
          // Lookups use the order reference, the same key used in the first pass. A missing entry
          // falls back to a new empty list, so a record never carries a null collection.
          ArrayList<AttributeEntity> _tmpAttributesCollection_1 = _collectionAttributes.get(_cursor.getString(_cursorIndexOfReference));
          if (_tmpAttributesCollection_1 == null) {
            _tmpAttributesCollection_1 = new ArrayList<AttributeEntity>();
          }
          ArrayList<OrderItemEntity> _tmpOrderItemsCollection_1 = _collectionOrderItems.get(_cursor.getString(_cursorIndexOfReference));
          if (_tmpOrderItemsCollection_1 == null) {
            _tmpOrderItemsCollection_1 = new ArrayList<OrderItemEntity>();
          }
          ArrayList<AttachmentEntity> _tmpAttachmentsCollection_1 = _collectionAttachments.get(_cursor.getString(_cursorIndexOfReference));
          if (_tmpAttachmentsCollection_1 == null) {
            _tmpAttachmentsCollection_1 = new ArrayList<AttachmentEntity>();
          }
          ArrayList<SignatureEntity> _tmpSignatureCollection_1 = _collectionSignature.get(_cursor.getString(_cursorIndexOfReference));
          if (_tmpSignatureCollection_1 == null) {
            _tmpSignatureCollection_1 = new ArrayList<SignatureEntity>();
          }
          // The record wraps the entity, which may be null, and the four child lists.
          final OrderRecord _item_2 = new OrderRecord(_item_1);
          _item_2.setAttributes(_tmpAttributesCollection_1);
          _item_2.setOrderItems(_tmpOrderItemsCollection_1);
          _item_2.setAttachments(_tmpAttachmentsCollection_1);
          _item_2.setSignature(_tmpSignatureCollection_1);
          // Appends the record to the caller's list, which may be shared with a chunked parent
          // call.
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      // The cursor closes on every exit, including the early return when the link column is
      // absent.
      _cursor.close();
    }
  }

  // Fills allocation lists keyed by route point reference. It queries AllocationEntity by
  // routePointReference and collects each row's orderReference. It then calls the order fetcher
  // with those keys before building each AllocationRecord with its orders attached. It follows the
  // same empty-input, chunking and two-pass pattern as the order fetcher.
  private void __fetchRelationshipAllocationEntityAscomMagentaMcClientAndroidDbRoomRecordsAllocationRecord(
      final ArrayMap<String, ArrayList<AllocationRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<AllocationRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<AllocationRecord>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipAllocationEntityAscomMagentaMcClientAndroidDbRoomRecordsAllocationRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AllocationRecord>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipAllocationEntityAscomMagentaMcClientAndroidDbRoomRecordsAllocationRecord(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The key column is routePointReference. The orderReference column supplies the keys for the
    // next level down.
    _stringBuilder.append("SELECT `orderReference`,`localShiftDate`,`jobStartTime`,`jobFinishTime`,`routePointReference`,`serverPosition` FROM `AllocationEntity` WHERE `routePointReference` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The link back to the route point lists. If it is absent, nothing can be assigned, and the
      // method returns with the cursor closed.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "routePointReference");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndex(_cursor, "orderReference");
      final int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndex(_cursor, "localShiftDate");
      final int _cursorIndexOfJobStartTime = CursorUtil.getColumnIndex(_cursor, "jobStartTime");
      final int _cursorIndexOfJobFinishTime = CursorUtil.getColumnIndex(_cursor, "jobFinishTime");
      final int _cursorIndexOfRoutePointReference = CursorUtil.getColumnIndex(_cursor, "routePointReference");
      final int _cursorIndexOfServerPosition = CursorUtil.getColumnIndex(_cursor, "serverPosition");
      // Keyed by orderReference. The order fetcher matches these keys against
      // OrderEntity.allocationReference.
      final ArrayMap<String, ArrayList<OrderRecord>> _collectionOrders = new ArrayMap<String, ArrayList<OrderRecord>>();
      // First pass: gathers one empty order list per distinct orderReference.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfOrderReference);
        ArrayList<OrderRecord> _tmpOrdersCollection = _collectionOrders.get(_tmpKey);
        if (_tmpOrdersCollection == null) {
          _tmpOrdersCollection = new ArrayList<OrderRecord>();
          _collectionOrders.put(_tmpKey, _tmpOrdersCollection);
        }
      }
      // Rewinds so the build pass below starts again at row 0.
      _cursor.moveToPosition(-1);
      // The order fetcher in turn runs its own four leaf fetches, so this one call resolves every
      // level beneath the allocations.
      __fetchRelationshipOrderEntityAscomMagentaMcClientAndroidDbRoomRecordsOrderRecord(_collectionOrders);
      // Second pass: builds an AllocationRecord for each row and appends it to its route point's
      // list.
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<AllocationRecord> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ArrayList<OrderRecord> _tmpOrdersCollection_1;
          final AllocationEntity _item_1;
          // The entity is built when at least one column is present and non-null. This is the same
          // rule as the negated all-null test used for orders, just written the other way round.
          if ((_cursorIndexOfOrderReference != -1 && !_cursor.isNull(_cursorIndexOfOrderReference)) || (_cursorIndexOfLocalShiftDate != -1 && !_cursor.isNull(_cursorIndexOfLocalShiftDate)) || (_cursorIndexOfJobStartTime != -1 && !_cursor.isNull(_cursorIndexOfJobStartTime)) || (_cursorIndexOfJobFinishTime != -1 && !_cursor.isNull(_cursorIndexOfJobFinishTime)) || (_cursorIndexOfRoutePointReference != -1 && !_cursor.isNull(_cursorIndexOfRoutePointReference)) || (_cursorIndexOfServerPosition != -1 && !_cursor.isNull(_cursorIndexOfServerPosition))) {
            final String _tmpOrderReference;
            if (_cursorIndexOfOrderReference == -1) {
              _tmpOrderReference = null;
            } else {
              _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
            }
            final Date _tmpLocalShiftDate;
            if (_cursorIndexOfLocalShiftDate == -1) {
              _tmpLocalShiftDate = null;
            } else {
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfLocalShiftDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfLocalShiftDate);
              }
              // A NULL timestamp is passed to the converter as null. An absent column skips the
              // converter and yields null.
              _tmpLocalShiftDate = MxTypeConverters.fromTimestamp(_tmp);
            }
            final Date _tmpJobStartTime;
            if (_cursorIndexOfJobStartTime == -1) {
              _tmpJobStartTime = null;
            } else {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfJobStartTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfJobStartTime);
              }
              _tmpJobStartTime = MxTypeConverters.fromTimestamp(_tmp_1);
            }
            final Date _tmpJobFinishTime;
            if (_cursorIndexOfJobFinishTime == -1) {
              _tmpJobFinishTime = null;
            } else {
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfJobFinishTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfJobFinishTime);
              }
              _tmpJobFinishTime = MxTypeConverters.fromTimestamp(_tmp_2);
            }
            final String _tmpRoutePointReference;
            if (_cursorIndexOfRoutePointReference == -1) {
              _tmpRoutePointReference = null;
            } else {
              _tmpRoutePointReference = _cursor.getString(_cursorIndexOfRoutePointReference);
            }
            final int _tmpServerPosition;
            if (_cursorIndexOfServerPosition == -1) {
              // serverPosition is a primitive int, so an absent column defaults to 0 rather than
              // null.
              _tmpServerPosition = 0;
            } else {
              _tmpServerPosition = _cursor.getInt(_cursorIndexOfServerPosition);
            }
            _item_1 = new AllocationEntity(_tmpOrderReference,_tmpLocalShiftDate,_tmpJobStartTime,_tmpJobFinishTime,_tmpRoutePointReference,_tmpServerPosition);
          } else {
            _item_1 = null;
          }
          // The orders for this allocation are found by its own orderReference. If none were
          // registered, a new empty list is attached.
          ArrayList<OrderRecord> _tmpOrdersCollection_2 = _collectionOrders.get(_cursor.getString(_cursorIndexOfOrderReference));
          if (_tmpOrdersCollection_2 == null) {
            _tmpOrdersCollection_1 = new ArrayList<OrderRecord>();
          } else {
            _tmpOrdersCollection_1 = _tmpOrdersCollection_2;
          }
          // The record holds the entity, which may be null, and its order list.
          final AllocationRecord _item_2 = new AllocationRecord(_item_1);
          _item_2.setOrders(_tmpOrdersCollection_1);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills route point lists keyed by route reference. It queries RoutePointEntity by
  // routeReference and registers each point's reference for the allocation fetch. It then builds
  // each RoutePointRecord with its allocations attached, including the embedded Point rebuilt from
  // the address, lat and lon columns.
  private void __fetchRelationshipRoutePointEntityAscomMagentaMcClientAndroidDbRoomRecordsRoutePointRecord(
      final ArrayMap<String, ArrayList<RoutePointRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<RoutePointRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<RoutePointRecord>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipRoutePointEntityAscomMagentaMcClientAndroidDbRoomRecordsRoutePointRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RoutePointRecord>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipRoutePointEntityAscomMagentaMcClientAndroidDbRoomRecordsRoutePointRecord(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The address, lat and lon columns are listed last. They are read back together as one
    // embedded Point.
    _stringBuilder.append("SELECT `reference`,`pointType`,`distanceTo`,`drivingTimeTo`,`planDepartureTime`,`planArrivalTime`,`routeReference`,`uiStatus`,`serverPosition`,`address`,`lat`,`lon` FROM `RoutePointEntity` WHERE `routeReference` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Route reference links each point to the caller's route list. If the column is absent, the
      // method returns early.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "routeReference");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfReference = CursorUtil.getColumnIndex(_cursor, "reference");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndex(_cursor, "pointType");
      final int _cursorIndexOfDistanceTo = CursorUtil.getColumnIndex(_cursor, "distanceTo");
      final int _cursorIndexOfDrivingTimeTo = CursorUtil.getColumnIndex(_cursor, "drivingTimeTo");
      final int _cursorIndexOfPlanDepartureTime = CursorUtil.getColumnIndex(_cursor, "planDepartureTime");
      final int _cursorIndexOfPlanArrivalTime = CursorUtil.getColumnIndex(_cursor, "planArrivalTime");
      final int _cursorIndexOfRouteReference = CursorUtil.getColumnIndex(_cursor, "routeReference");
      final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndex(_cursor, "uiStatus");
      final int _cursorIndexOfServerPosition = CursorUtil.getColumnIndex(_cursor, "serverPosition");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndex(_cursor, "lon");
      // Keyed by point reference, which the allocation fetcher matches against
      // AllocationEntity.routePointReference.
      final ArrayMap<String, ArrayList<AllocationRecord>> _collectionAllocations = new ArrayMap<String, ArrayList<AllocationRecord>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfReference);
        ArrayList<AllocationRecord> _tmpAllocationsCollection = _collectionAllocations.get(_tmpKey);
        if (_tmpAllocationsCollection == null) {
          _tmpAllocationsCollection = new ArrayList<AllocationRecord>();
          _collectionAllocations.put(_tmpKey, _tmpAllocationsCollection);
        }
      }
      // Rewinds after the key-collection pass so every row is visited again for building.
      _cursor.moveToPosition(-1);
      // Loads allocations, and through them orders and order children, before any point record
      // exists.
      __fetchRelationshipAllocationEntityAscomMagentaMcClientAndroidDbRoomRecordsAllocationRecord(_collectionAllocations);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<RoutePointRecord> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ArrayList<AllocationRecord> _tmpAllocationsCollection_1;
          final RoutePointEntity _item_1;
          // The point entity is null only if all twelve columns, including the embedded ones, are
          // absent or NULL.
          if (!((_cursorIndexOfReference == -1 || _cursor.isNull(_cursorIndexOfReference)) && (_cursorIndexOfPointType == -1 || _cursor.isNull(_cursorIndexOfPointType)) && (_cursorIndexOfDistanceTo == -1 || _cursor.isNull(_cursorIndexOfDistanceTo)) && (_cursorIndexOfDrivingTimeTo == -1 || _cursor.isNull(_cursorIndexOfDrivingTimeTo)) && (_cursorIndexOfPlanDepartureTime == -1 || _cursor.isNull(_cursorIndexOfPlanDepartureTime)) && (_cursorIndexOfPlanArrivalTime == -1 || _cursor.isNull(_cursorIndexOfPlanArrivalTime)) && (_cursorIndexOfRouteReference == -1 || _cursor.isNull(_cursorIndexOfRouteReference)) && (_cursorIndexOfUiStatus == -1 || _cursor.isNull(_cursorIndexOfUiStatus)) && (_cursorIndexOfServerPosition == -1 || _cursor.isNull(_cursorIndexOfServerPosition)) && (_cursorIndexOfAddress == -1 || _cursor.isNull(_cursorIndexOfAddress)) && (_cursorIndexOfLat == -1 || _cursor.isNull(_cursorIndexOfLat)) && (_cursorIndexOfLon == -1 || _cursor.isNull(_cursorIndexOfLon)))) {
            final String _tmpReference;
            if (_cursorIndexOfReference == -1) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReference);
            }
            final RoutePointType _tmpPointType;
            if (_cursorIndexOfPointType == -1) {
              _tmpPointType = null;
            } else {
              // The point type is stored as text and converted back to its enum.
              _tmpPointType = MxTypeConverters.stringToRoutePointType(_cursor.getString(_cursorIndexOfPointType));
            }
            final Double _tmpDistanceTo;
            if (_cursorIndexOfDistanceTo == -1) {
              _tmpDistanceTo = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfDistanceTo)) {
                _tmpDistanceTo = null;
              } else {
                _tmpDistanceTo = _cursor.getDouble(_cursorIndexOfDistanceTo);
              }
            }
            final Long _tmpDrivingTimeTo;
            if (_cursorIndexOfDrivingTimeTo == -1) {
              _tmpDrivingTimeTo = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfDrivingTimeTo)) {
                _tmpDrivingTimeTo = null;
              } else {
                _tmpDrivingTimeTo = _cursor.getLong(_cursorIndexOfDrivingTimeTo);
              }
            }
            final Date _tmpPlanDepartureTime;
            if (_cursorIndexOfPlanDepartureTime == -1) {
              _tmpPlanDepartureTime = null;
            } else {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPlanDepartureTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfPlanDepartureTime);
              }
              _tmpPlanDepartureTime = MxTypeConverters.fromTimestamp(_tmp_1);
            }
            final Date _tmpPlanArrivalTime;
            if (_cursorIndexOfPlanArrivalTime == -1) {
              _tmpPlanArrivalTime = null;
            } else {
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPlanArrivalTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfPlanArrivalTime);
              }
              _tmpPlanArrivalTime = MxTypeConverters.fromTimestamp(_tmp_2);
            }
            final String _tmpRouteReference;
            if (_cursorIndexOfRouteReference == -1) {
              _tmpRouteReference = null;
            } else {
              _tmpRouteReference = _cursor.getString(_cursorIndexOfRouteReference);
            }
            final OrderUiStatus _tmpUiStatus;
            if (_cursorIndexOfUiStatus == -1) {
              _tmpUiStatus = null;
            } else {
              _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_cursor.getString(_cursorIndexOfUiStatus));
            }
            final int _tmpServerPosition;
            if (_cursorIndexOfServerPosition == -1) {
              _tmpServerPosition = 0;
            } else {
              _tmpServerPosition = _cursor.getInt(_cursorIndexOfServerPosition);
            }
            final Point _tmpPoint;
            // The Point is null when address, lat and lon are all absent or NULL. If any one of
            // them has a value, a Point is built. For example, an address with NULL lat and lon
            // still produces a Point, with the coordinates taken from getDouble on NULL.
            if ((!(_cursorIndexOfAddress != -1 && !_cursor.isNull(_cursorIndexOfAddress)) && !(_cursorIndexOfLat != -1 && !_cursor.isNull(_cursorIndexOfLat)) && !(_cursorIndexOfLon != -1 && !_cursor.isNull(_cursorIndexOfLon)))) {
              _tmpPoint = null;
            } else {
              final String _tmpAddress;
              if (_cursorIndexOfAddress == -1) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final double _tmpLat;
              if (_cursorIndexOfLat == -1) {
                // lat and lon are primitive doubles, so an absent column gives 0.0.
                _tmpLat = 0.0;
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              }
              final double _tmpLon;
              if (_cursorIndexOfLon == -1) {
                _tmpLon = 0.0;
              } else {
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
              }
              // Address may be null while the coordinates are set, or the other way round.
              _tmpPoint = new Point(_tmpAddress,_tmpLat,_tmpLon);
            }
            // The constructor takes the Point third, unlike the column order in the SELECT, and
            // serverPosition last.
            _item_1 = new RoutePointEntity(_tmpReference,_tmpPointType,_tmpPoint,_tmpDistanceTo,_tmpDrivingTimeTo,_tmpPlanDepartureTime,_tmpPlanArrivalTime,_tmpRouteReference,_tmpUiStatus,_tmpServerPosition);
          } else {
            _item_1 = null;
          }
          // Allocations are looked up by this point's reference. A new empty list is attached when
          // none were fetched.
          ArrayList<AllocationRecord> _tmpAllocationsCollection_2 = _collectionAllocations.get(_cursor.getString(_cursorIndexOfReference));
          if (_tmpAllocationsCollection_2 == null) {
            _tmpAllocationsCollection_1 = new ArrayList<AllocationRecord>();
          } else {
            _tmpAllocationsCollection_1 = _tmpAllocationsCollection_2;
          }
          final RoutePointRecord _item_2 = new RoutePointRecord(_item_1);
          _item_2.setAllocations(_tmpAllocationsCollection_1);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills attribute lists keyed by order reference. This level has no children of its own, so the
  // rows are read in a single pass with no rewind. The cursor is opened with false for the third
  // DBUtil.query argument, unlike the helpers that make a second pass.
  private void __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(
      final ArrayMap<String, ArrayList<AttributeEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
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
      if (_tmpIndex > 0) {
        __fetchRelationshipAttributeEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttributeEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Besides the attribute columns, the en, ru, es and fr columns are read back as one localized
    // name object.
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
    // A single forward pass is enough here, because no child fetch sits between reading keys and
    // building entities.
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
      // The key lookup and the entity build share one loop, since there is nothing to load in
      // between.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are matched to the caller's list by orderReference.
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
          final boolean _tmpPdaVisible;
          // Flags are stored as integers. An absent column yields 0, which reads as false.
          final int _tmp;
          if (_cursorIndexOfPdaVisible == -1) {
            _tmp = 0;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPdaVisible);
          }
          // Any non-zero value is true. For example, a stored 1 gives true and a stored 0 gives
          // false.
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
          // The order column is a primitive long, defaulting to 0 when the column is absent.
          final long _tmpOrder;
          if (_cursorIndexOfOrder == -1) {
            _tmpOrder = 0L;
          } else {
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
          }
          final DataType _tmpDataType;
          if (_cursorIndexOfDataType == -1) {
            _tmpDataType = null;
          } else {
            // The data type text is converted back to its enum.
            _tmpDataType = MxTypeConverters.stringToDataType(_cursor.getString(_cursorIndexOfDataType));
          }
          final String _tmpValue;
          if (_cursorIndexOfValue == -1) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final LocalizeStringEntity _tmpName_1;
          // The localized name is null when all four language columns are absent or NULL.
          // Otherwise it is built with whichever languages are present.
          if ((!(_cursorIndexOfEn != -1 && !_cursor.isNull(_cursorIndexOfEn)) && !(_cursorIndexOfRu != -1 && !_cursor.isNull(_cursorIndexOfRu)) && !(_cursorIndexOfEs != -1 && !_cursor.isNull(_cursorIndexOfEs)) && !(_cursorIndexOfFr != -1 && !_cursor.isNull(_cursorIndexOfFr)))) {
            _tmpName_1 = null;
          } else {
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
          }
          // The id is not a constructor argument. It is assigned afterwards, and only when the
          // column exists, otherwise it keeps whatever default the entity sets.
          _item_1 = new AttributeEntity(_tmpOrderReference,_tmpName,_tmpName_1,_tmpPdaVisible,_tmpPdaEditable,_tmpPdaRequired,_tmpOrder,_tmpDataType,_tmpValue);
          // Gating on the index prevents calling getInt with -1.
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

  // Fills order item lists keyed by order reference, in one pass with no nested fetch. Nullable
  // numbers and three-state flags are read with isNull checks. id and isRejected are set after
  // construction because the constructor does not take them.
  private void __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(
      final ArrayMap<String, ArrayList<OrderItemEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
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
      if (_tmpIndex > 0) {
        __fetchRelationshipOrderItemEntityAscomMagentaMcClientAndroidDbRoomEntitiesOrderItemEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The select lists every item column. id and isRejected are read but applied through setters
    // below.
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
    // Single pass, so the cursor is opened the same way as for the other leaf fetchers.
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
      // Each row is matched to its order's list via orderReference.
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
            // The item status is text, converted to its enum.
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
          final Integer _tmpQuantity;
          if (_cursorIndexOfQuantity == -1) {
            _tmpQuantity = null;
          } else {
            // Quantities are nullable Integers, so NULL stays null instead of becoming 0.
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
          final Boolean _tmpIsPicked;
          if (_cursorIndexOfIsPicked == -1) {
            _tmpIsPicked = null;
          } else {
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPicked)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPicked);
            }
            // A three-state flag: NULL gives null, 0 gives false, and any other value gives true.
            _tmpIsPicked = _tmp_1 == null ? null : _tmp_1 != 0;
          }
          final Boolean _tmpIsShowed;
          if (_cursorIndexOfIsShowed == -1) {
            _tmpIsShowed = null;
          } else {
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsShowed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowed);
            }
            _tmpIsShowed = _tmp_2 == null ? null : _tmp_2 != 0;
          }
          // The fifteen constructor arguments follow the column order, excluding id and
          // isRejected.
          _item_1 = new OrderItemEntity(_tmpOrderReference,_tmpStatus,_tmpName,_tmpExternalId,_tmpBarcode,_tmpQuantity,_tmpActualQuantity,_tmpCostPerUnit,_tmpTotalCost,_tmpDescription,_tmpFailReason,_tmpComment,_tmpPhoto,_tmpIsPicked,_tmpIsShowed);
          // The id is applied only when the column is present.
          if (_cursorIndexOfId != -1) {
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
          }
          // isRejected is applied only when present, using the same non-zero means true rule. When
          // absent, the entity keeps its own default.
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

  // Fills attachment lists keyed by order reference, in a single pass. The thumbnail flag is read
  // as a nullable Boolean and the date through the timestamp converter.
  private void __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(
      final ArrayMap<String, ArrayList<AttachmentEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<AttachmentEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipAttachmentEntityAscomMagentaMcClientAndroidDbRoomEntitiesAttachmentEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven columns, with orderReference doubling as the link key.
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
    // No rewind is needed, so the cursor is read once in order.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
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
      // Rows go to the list of their orderReference. Rows with an unknown key are skipped.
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
          // An absent column gives null. A present column can still be null when the value is
          // NULL.
          final Boolean _tmpIsThumbUploaded;
          if (_cursorIndexOfIsThumbUploaded == -1) {
            _tmpIsThumbUploaded = null;
          } else {
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsThumbUploaded)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsThumbUploaded);
            }
            // Same three-state rule as the item flags: NULL gives null, otherwise non-zero gives
            // true.
            _tmpIsThumbUploaded = _tmp == null ? null : _tmp != 0;
          }
          final String _tmpComment;
          if (_cursorIndexOfComment == -1) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          final Date _tmpDate;
          if (_cursorIndexOfDate == -1) {
            _tmpDate = null;
          } else {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            // The stored date passes through the same converter as the route timestamps.
            _tmpDate = MxTypeConverters.fromTimestamp(_tmp_1);
          }
          final String _tmpThumbFileName;
          if (_cursorIndexOfThumbFileName == -1) {
            _tmpThumbFileName = null;
          } else {
            _tmpThumbFileName = _cursor.getString(_cursorIndexOfThumbFileName);
          }
          // Built directly, with no all-null check, since this entity has no null-skipping rule
          // here.
          _item_1 = new AttachmentEntity(_tmpOrderReference,_tmpName,_tmpVisualName,_tmpIsThumbUploaded,_tmpComment,_tmpDate,_tmpThumbFileName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills signature lists keyed by order reference, in a single pass. Every field is read as a
  // string, with no conversion.
  private void __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(
      final ArrayMap<String, ArrayList<SignatureEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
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
      if (_tmpIndex > 0) {
        __fetchRelationshipSignatureEntityAscomMagentaMcClientAndroidDbRoomEntitiesSignatureEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The signature time and data are stored as text, so no converters are involved.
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
    // One forward pass over the matching signature rows.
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
      // Each row is appended to the list for its orderReference.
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
          final String _tmpSignatureTime;
          if (_cursorIndexOfSignatureTime == -1) {
            _tmpSignatureTime = null;
          } else {
            // The time is kept as a raw string, not turned into a Date.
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
          // Constructor argument order follows the SELECT column order.
          _item_1 = new SignatureEntity(_tmpSignatureName,_tmpSignatureTime,_tmpSignatureBase64,_tmpOrderReference);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Observable list of routes whose status text is not 'COMPLETED'. The callable re-runs whenever
  // RouteEntity is invalidated while the LiveData is active. Because the SQL uses <>, a row with
  // NULL uiStatus is excluded, since a comparison with NULL is never true.
  @Override
  public LiveData<List<RouteEntity>> getAllActiveRoutes() {
    // Compares the stored status text, so it depends on how uiStatusKtxToString writes the
    // completed status.
    final String _sql = "SELECT * FROM RouteEntity WHERE uiStatus <> 'COMPLETED'";
    // Acquired once and reused by every re-run of the callable, which is why it is not released
    // inside call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only RouteEntity is observed, since this read touches no other table. false means the
    // callable does not run as a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RouteEntity"}, false, new Callable<List<RouteEntity>>() {
      @Override
      public List<RouteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if a column is missing, unlike the lenient
          // getColumnIndex used in the fetch helpers.
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localShiftDate");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfDrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTime");
          final int _cursorIndexOfLoadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStartTime");
          final int _cursorIndexOfLoadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingFinishTime");
          final int _cursorIndexOfLoadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingDuration");
          final int _cursorIndexOfUnloadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingStartTime");
          final int _cursorIndexOfUnloadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingFinishTime");
          final int _cursorIndexOfUnloadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingDuration");
          final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "load");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
          // Pre-sized to the row count so the list does not grow while filling.
          final List<RouteEntity> _result = new ArrayList<RouteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RouteEntity _item;
            final String _tmpReference;
            // reference and localShiftDate are read with no null branch.
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final String _tmpLocalShiftDate;
            _tmpLocalShiftDate = _cursor.getString(_cursorIndexOfLocalShiftDate);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            final long _tmpDrivingTime;
            // drivingTime is read as a primitive, matching the non-null bind on write.
            _tmpDrivingTime = _cursor.getLong(_cursorIndexOfDrivingTime);
            final Date _tmpLoadingStartTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLoadingStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLoadingStartTime);
            }
            // Timestamps go through fromTimestamp, the reverse of the converter used when writing.
            _tmpLoadingStartTime = MxTypeConverters.fromTimestamp(_tmp);
            final Date _tmpLoadingFinishTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLoadingFinishTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLoadingFinishTime);
            }
            _tmpLoadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_1);
            final Long _tmpLoadingDuration;
            if (_cursor.isNull(_cursorIndexOfLoadingDuration)) {
              _tmpLoadingDuration = null;
            } else {
              _tmpLoadingDuration = _cursor.getLong(_cursorIndexOfLoadingDuration);
            }
            final Date _tmpUnloadingStartTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUnloadingStartTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUnloadingStartTime);
            }
            _tmpUnloadingStartTime = MxTypeConverters.fromTimestamp(_tmp_2);
            final Date _tmpUnloadingFinishTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUnloadingFinishTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUnloadingFinishTime);
            }
            _tmpUnloadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_3);
            final Long _tmpUnloadingDuration;
            if (_cursor.isNull(_cursorIndexOfUnloadingDuration)) {
              _tmpUnloadingDuration = null;
            } else {
              _tmpUnloadingDuration = _cursor.getLong(_cursorIndexOfUnloadingDuration);
            }
            final Double _tmpLoad;
            if (_cursor.isNull(_cursorIndexOfLoad)) {
              _tmpLoad = null;
            } else {
              _tmpLoad = _cursor.getDouble(_cursorIndexOfLoad);
            }
            final Double _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            }
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final OrderUiStatus _tmpUiStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
            // The status text is converted back to the enum that the write path stored.
            _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
            // The entity is always built here. Unlike the nested reads, there is no all-null check
            // in this flat path.
            _item = new RouteEntity(_tmpReference,_tmpLocalShiftDate,_tmpNumber,_tmpDrivingTime,_tmpLoadingStartTime,_tmpLoadingFinishTime,_tmpLoadingDuration,_tmpUnloadingStartTime,_tmpUnloadingFinishTime,_tmpUnloadingDuration,_tmpLoad,_tmpVolume,_tmpDistance,_tmpUiStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when the callable object is finalized, because a
      // later invalidation may run the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list of routes whose status text equals 'COMPLETED'. Together with the active
  // query, it covers every row with a non-null status. A row with NULL status appears in neither
  // list.
  @Override
  public LiveData<List<RouteEntity>> getAllCompletedRoutes() {
    // Exact text match, the complement of the <> filter on non-null values.
    final String _sql = "SELECT * FROM RouteEntity WHERE uiStatus = 'COMPLETED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on RouteEntity changes only, the same as the active list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RouteEntity"}, false, new Callable<List<RouteEntity>>() {
      @Override
      public List<RouteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localShiftDate");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfDrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTime");
          final int _cursorIndexOfLoadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStartTime");
          final int _cursorIndexOfLoadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingFinishTime");
          final int _cursorIndexOfLoadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingDuration");
          final int _cursorIndexOfUnloadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingStartTime");
          final int _cursorIndexOfUnloadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingFinishTime");
          final int _cursorIndexOfUnloadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingDuration");
          final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "load");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
          // Rows are mapped one-to-one in cursor order, with no ordering clause in the SQL.
          final List<RouteEntity> _result = new ArrayList<RouteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RouteEntity _item;
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final String _tmpLocalShiftDate;
            _tmpLocalShiftDate = _cursor.getString(_cursorIndexOfLocalShiftDate);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            final long _tmpDrivingTime;
            _tmpDrivingTime = _cursor.getLong(_cursorIndexOfDrivingTime);
            final Date _tmpLoadingStartTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLoadingStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLoadingStartTime);
            }
            _tmpLoadingStartTime = MxTypeConverters.fromTimestamp(_tmp);
            final Date _tmpLoadingFinishTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLoadingFinishTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLoadingFinishTime);
            }
            _tmpLoadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_1);
            final Long _tmpLoadingDuration;
            if (_cursor.isNull(_cursorIndexOfLoadingDuration)) {
              _tmpLoadingDuration = null;
            } else {
              _tmpLoadingDuration = _cursor.getLong(_cursorIndexOfLoadingDuration);
            }
            final Date _tmpUnloadingStartTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUnloadingStartTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUnloadingStartTime);
            }
            _tmpUnloadingStartTime = MxTypeConverters.fromTimestamp(_tmp_2);
            final Date _tmpUnloadingFinishTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUnloadingFinishTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUnloadingFinishTime);
            }
            _tmpUnloadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_3);
            final Long _tmpUnloadingDuration;
            if (_cursor.isNull(_cursorIndexOfUnloadingDuration)) {
              _tmpUnloadingDuration = null;
            } else {
              _tmpUnloadingDuration = _cursor.getLong(_cursorIndexOfUnloadingDuration);
            }
            final Double _tmpLoad;
            if (_cursor.isNull(_cursorIndexOfLoad)) {
              _tmpLoad = null;
            } else {
              _tmpLoad = _cursor.getDouble(_cursorIndexOfLoad);
            }
            final Double _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            }
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final OrderUiStatus _tmpUiStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
            // Same conversion as the other flat reads, so stored status text and enum values must
            // stay in step.
            _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
            _item = new RouteEntity(_tmpReference,_tmpLocalShiftDate,_tmpNumber,_tmpDrivingTime,_tmpLoadingStartTime,_tmpLoadingFinishTime,_tmpLoadingDuration,_tmpUnloadingStartTime,_tmpUnloadingFinishTime,_tmpUnloadingDuration,_tmpLoad,_tmpVolume,_tmpDistance,_tmpUiStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the reused statement once the LiveData callable is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend read of the active routes, using the same filter as the LiveData version. The
  // callable runs once, so the statement is released in its finally block.
  @Override
  public Object getAllActiveRoutesSync(Continuation<? super List<RouteEntity>> continuation) {
    // Same <> test, so rows with a NULL status are left out here too.
    final String _sql = "SELECT * FROM RouteEntity WHERE uiStatus <> 'COMPLETED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: a plain read, not run as a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<RouteEntity>>() {
      @Override
      public List<RouteEntity> call() throws Exception {
        // Each call builds a fresh cursor, since this statement serves a single call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localShiftDate");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfDrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTime");
          final int _cursorIndexOfLoadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStartTime");
          final int _cursorIndexOfLoadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingFinishTime");
          final int _cursorIndexOfLoadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingDuration");
          final int _cursorIndexOfUnloadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingStartTime");
          final int _cursorIndexOfUnloadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingFinishTime");
          final int _cursorIndexOfUnloadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingDuration");
          final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "load");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
          // An empty result yields an empty list, never null.
          final List<RouteEntity> _result = new ArrayList<RouteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RouteEntity _item;
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final String _tmpLocalShiftDate;
            _tmpLocalShiftDate = _cursor.getString(_cursorIndexOfLocalShiftDate);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            final long _tmpDrivingTime;
            _tmpDrivingTime = _cursor.getLong(_cursorIndexOfDrivingTime);
            final Date _tmpLoadingStartTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLoadingStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLoadingStartTime);
            }
            _tmpLoadingStartTime = MxTypeConverters.fromTimestamp(_tmp);
            final Date _tmpLoadingFinishTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLoadingFinishTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLoadingFinishTime);
            }
            _tmpLoadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_1);
            final Long _tmpLoadingDuration;
            if (_cursor.isNull(_cursorIndexOfLoadingDuration)) {
              _tmpLoadingDuration = null;
            } else {
              _tmpLoadingDuration = _cursor.getLong(_cursorIndexOfLoadingDuration);
            }
            final Date _tmpUnloadingStartTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUnloadingStartTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUnloadingStartTime);
            }
            _tmpUnloadingStartTime = MxTypeConverters.fromTimestamp(_tmp_2);
            final Date _tmpUnloadingFinishTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUnloadingFinishTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUnloadingFinishTime);
            }
            _tmpUnloadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_3);
            final Long _tmpUnloadingDuration;
            if (_cursor.isNull(_cursorIndexOfUnloadingDuration)) {
              _tmpUnloadingDuration = null;
            } else {
              _tmpUnloadingDuration = _cursor.getLong(_cursorIndexOfUnloadingDuration);
            }
            final Double _tmpLoad;
            if (_cursor.isNull(_cursorIndexOfLoad)) {
              _tmpLoad = null;
            } else {
              _tmpLoad = _cursor.getDouble(_cursorIndexOfLoad);
            }
            final Double _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            }
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final OrderUiStatus _tmpUiStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
            _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
            _item = new RouteEntity(_tmpReference,_tmpLocalShiftDate,_tmpNumber,_tmpDrivingTime,_tmpLoadingStartTime,_tmpLoadingFinishTime,_tmpLoadingDuration,_tmpUnloadingStartTime,_tmpUnloadingFinishTime,_tmpUnloadingDuration,_tmpLoad,_tmpVolume,_tmpDistance,_tmpUiStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released.
          _cursor.close();
          // Safe to release here because nothing will re-run this statement object after this
          // single call.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking read of every route row without children. It must not be called from inside a
  // suspending transaction, which the assertion checks.
  @Override
  public List<RouteEntity> getAllRoutesSync() {
    // No WHERE clause, so routes of every status are returned, including those with a NULL status.
    final String _sql = "SELECT * FROM RouteEntity ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking query inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, so callers must keep it off the main thread if Room is
    // configured to forbid main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localShiftDate");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTime");
      final int _cursorIndexOfLoadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStartTime");
      final int _cursorIndexOfLoadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingFinishTime");
      final int _cursorIndexOfLoadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingDuration");
      final int _cursorIndexOfUnloadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingStartTime");
      final int _cursorIndexOfUnloadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingFinishTime");
      final int _cursorIndexOfUnloadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingDuration");
      final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "load");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
      // Rows are read one pass, in cursor order.
      final List<RouteEntity> _result = new ArrayList<RouteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteEntity _item;
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        final String _tmpLocalShiftDate;
        _tmpLocalShiftDate = _cursor.getString(_cursorIndexOfLocalShiftDate);
        final Integer _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        }
        final long _tmpDrivingTime;
        _tmpDrivingTime = _cursor.getLong(_cursorIndexOfDrivingTime);
        final Date _tmpLoadingStartTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLoadingStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLoadingStartTime);
        }
        _tmpLoadingStartTime = MxTypeConverters.fromTimestamp(_tmp);
        final Date _tmpLoadingFinishTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLoadingFinishTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLoadingFinishTime);
        }
        _tmpLoadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_1);
        final Long _tmpLoadingDuration;
        if (_cursor.isNull(_cursorIndexOfLoadingDuration)) {
          _tmpLoadingDuration = null;
        } else {
          _tmpLoadingDuration = _cursor.getLong(_cursorIndexOfLoadingDuration);
        }
        final Date _tmpUnloadingStartTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUnloadingStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUnloadingStartTime);
        }
        _tmpUnloadingStartTime = MxTypeConverters.fromTimestamp(_tmp_2);
        final Date _tmpUnloadingFinishTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUnloadingFinishTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUnloadingFinishTime);
        }
        _tmpUnloadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_3);
        final Long _tmpUnloadingDuration;
        if (_cursor.isNull(_cursorIndexOfUnloadingDuration)) {
          _tmpUnloadingDuration = null;
        } else {
          _tmpUnloadingDuration = _cursor.getLong(_cursorIndexOfUnloadingDuration);
        }
        final Double _tmpLoad;
        if (_cursor.isNull(_cursorIndexOfLoad)) {
          _tmpLoad = null;
        } else {
          _tmpLoad = _cursor.getDouble(_cursorIndexOfLoad);
        }
        final Double _tmpVolume;
        if (_cursor.isNull(_cursorIndexOfVolume)) {
          _tmpVolume = null;
        } else {
          _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
        }
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        final OrderUiStatus _tmpUiStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
        _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
        _item = new RouteEntity(_tmpReference,_tmpLocalShiftDate,_tmpNumber,_tmpDrivingTime,_tmpLoadingStartTime,_tmpLoadingFinishTime,_tmpLoadingDuration,_tmpUnloadingStartTime,_tmpUnloadingFinishTime,_tmpUnloadingDuration,_tmpLoad,_tmpVolume,_tmpDistance,_tmpUiStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor first frees the query result before the statement object goes back.
      _cursor.close();
      // Released after each call, because the statement is local to this invocation.
      _statement.release();
    }
  }

  // Blocking read of all routes, each with its full tree of points, allocations, orders and order
  // children. The route query and every nested query run inside one transaction. The cursor is
  // walked twice: once to collect route references for the point fetch, then again to build the
  // records.
  @Override
  public List<RouteRecord> getAllRoutesWithRpSync() {
    // Unfiltered, so every route gets a record, whatever its status.
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.acquire("SELECT * FROM RouteEntity ", 0);
    __db.assertNotSuspendingTransaction();
    // Opens the transaction that every nested query below shares.
    __db.beginTransaction();
    try {
      // Opened with true for the third argument, like the other reads that make two passes over
      // their cursor.
      final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
      try {
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localShiftDate");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
        final int _cursorIndexOfDrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTime");
        final int _cursorIndexOfLoadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStartTime");
        final int _cursorIndexOfLoadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingFinishTime");
        final int _cursorIndexOfLoadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingDuration");
        final int _cursorIndexOfUnloadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingStartTime");
        final int _cursorIndexOfUnloadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingFinishTime");
        final int _cursorIndexOfUnloadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingDuration");
        final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "load");
        final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
        // Keyed by route reference, which the point fetcher matches against
        // RoutePointEntity.routeReference.
        final ArrayMap<String, ArrayList<RoutePointRecord>> _collectionRoutePoints = new ArrayMap<String, ArrayList<RoutePointRecord>>();
        // First pass: one empty point list per distinct route reference.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfReference);
          ArrayList<RoutePointRecord> _tmpRoutePointsCollection = _collectionRoutePoints.get(_tmpKey);
          if (_tmpRoutePointsCollection == null) {
            _tmpRoutePointsCollection = new ArrayList<RoutePointRecord>();
            _collectionRoutePoints.put(_tmpKey, _tmpRoutePointsCollection);
          }
        }
        // Rewinds to before row 0 so the build loop sees every route again.
        _cursor.moveToPosition(-1);
        // Loads the whole nested tree, down to order signatures, before any RouteRecord is
        // created.
        __fetchRelationshipRoutePointEntityAscomMagentaMcClientAndroidDbRoomRecordsRoutePointRecord(_collectionRoutePoints);
        // Sized to the number of route rows, since each row yields one record.
        final List<RouteRecord> _result = new ArrayList<RouteRecord>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RouteRecord _item;
          final RouteEntity _item_1;
          // With OrThrow indexes every column is known to exist, so isNull alone decides. The
          // entity is null only when all fourteen columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfLocalShiftDate) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfDrivingTime) && _cursor.isNull(_cursorIndexOfLoadingStartTime) && _cursor.isNull(_cursorIndexOfLoadingFinishTime) && _cursor.isNull(_cursorIndexOfLoadingDuration) && _cursor.isNull(_cursorIndexOfUnloadingStartTime) && _cursor.isNull(_cursorIndexOfUnloadingFinishTime) && _cursor.isNull(_cursorIndexOfUnloadingDuration) && _cursor.isNull(_cursorIndexOfLoad) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfUiStatus))) {
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final String _tmpLocalShiftDate;
            _tmpLocalShiftDate = _cursor.getString(_cursorIndexOfLocalShiftDate);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            final long _tmpDrivingTime;
            _tmpDrivingTime = _cursor.getLong(_cursorIndexOfDrivingTime);
            final Date _tmpLoadingStartTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLoadingStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLoadingStartTime);
            }
            _tmpLoadingStartTime = MxTypeConverters.fromTimestamp(_tmp);
            final Date _tmpLoadingFinishTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLoadingFinishTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLoadingFinishTime);
            }
            _tmpLoadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_1);
            final Long _tmpLoadingDuration;
            if (_cursor.isNull(_cursorIndexOfLoadingDuration)) {
              _tmpLoadingDuration = null;
            } else {
              _tmpLoadingDuration = _cursor.getLong(_cursorIndexOfLoadingDuration);
            }
            final Date _tmpUnloadingStartTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUnloadingStartTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUnloadingStartTime);
            }
            _tmpUnloadingStartTime = MxTypeConverters.fromTimestamp(_tmp_2);
            final Date _tmpUnloadingFinishTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUnloadingFinishTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUnloadingFinishTime);
            }
            _tmpUnloadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_3);
            final Long _tmpUnloadingDuration;
            if (_cursor.isNull(_cursorIndexOfUnloadingDuration)) {
              _tmpUnloadingDuration = null;
            } else {
              _tmpUnloadingDuration = _cursor.getLong(_cursorIndexOfUnloadingDuration);
            }
            final Double _tmpLoad;
            if (_cursor.isNull(_cursorIndexOfLoad)) {
              _tmpLoad = null;
            } else {
              _tmpLoad = _cursor.getDouble(_cursorIndexOfLoad);
            }
            final Double _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            }
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final OrderUiStatus _tmpUiStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
            _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
            _item_1 = new RouteEntity(_tmpReference,_tmpLocalShiftDate,_tmpNumber,_tmpDrivingTime,_tmpLoadingStartTime,_tmpLoadingFinishTime,_tmpLoadingDuration,_tmpUnloadingStartTime,_tmpUnloadingFinishTime,_tmpUnloadingDuration,_tmpLoad,_tmpVolume,_tmpDistance,_tmpUiStatus);
          } else {
            _item_1 = null;
          }
          // Route points are matched by this row's reference. When the fetch registered nothing, a
          // new empty list is used.
          ArrayList<RoutePointRecord> _tmpRoutePointsCollection_1 = _collectionRoutePoints.get(_cursor.getString(_cursorIndexOfReference));
          if (_tmpRoutePointsCollection_1 == null) {
            _tmpRoutePointsCollection_1 = new ArrayList<RoutePointRecord>();
          }
          // The record may wrap a null entity, but it always gets a point list.
          _item = new RouteRecord(_item_1);
          _item.setRoutePoints(_tmpRoutePointsCollection_1);
          _result.add(_item);
        }
        // Marks success only after every record has been built, so an exception during building
        // ends the transaction without the mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _internalQuery.release();
      }
    } finally {
      // Ends the transaction whether the read succeeded or threw.
      __db.endTransaction();
    }
  }

  // Blocking read of one route with its full nested tree, or null when no row has this reference.
  // A null reference binds NULL, and reference = NULL matches no row, so the result is null.
  @Override
  public RouteRecord getRouteSync(String reference) {
    // One placeholder, bound just below.
    final String _sql = "SELECT * FROM RouteEntity WHERE reference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL rather than passed to bindString.
    if (reference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reference);
    }
    __db.assertNotSuspendingTransaction();
    // The route query and all nested queries share this transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localShiftDate");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
        final int _cursorIndexOfDrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTime");
        final int _cursorIndexOfLoadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStartTime");
        final int _cursorIndexOfLoadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingFinishTime");
        final int _cursorIndexOfLoadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingDuration");
        final int _cursorIndexOfUnloadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingStartTime");
        final int _cursorIndexOfUnloadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingFinishTime");
        final int _cursorIndexOfUnloadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingDuration");
        final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "load");
        final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
        // Even for a single route, children are loaded through the same keyed batch path as the
        // list read.
        final ArrayMap<String, ArrayList<RoutePointRecord>> _collectionRoutePoints = new ArrayMap<String, ArrayList<RoutePointRecord>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfReference);
          ArrayList<RoutePointRecord> _tmpRoutePointsCollection = _collectionRoutePoints.get(_tmpKey);
          if (_tmpRoutePointsCollection == null) {
            _tmpRoutePointsCollection = new ArrayList<RoutePointRecord>();
            _collectionRoutePoints.put(_tmpKey, _tmpRoutePointsCollection);
          }
        }
        // Rewind so moveToFirst and the build below start from the first row.
        _cursor.moveToPosition(-1);
        __fetchRelationshipRoutePointEntityAscomMagentaMcClientAndroidDbRoomRecordsRoutePointRecord(_collectionRoutePoints);
        final RouteRecord _result;
        // Only the first row becomes the result. Any further rows still had their children
        // fetched, but they are not returned.
        if (_cursor.moveToFirst()) {
          final RouteEntity _tmpRoute;
          // Same all-NULL rule as the list read: the entity is built unless every column is NULL.
          if (!(_cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfLocalShiftDate) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfDrivingTime) && _cursor.isNull(_cursorIndexOfLoadingStartTime) && _cursor.isNull(_cursorIndexOfLoadingFinishTime) && _cursor.isNull(_cursorIndexOfLoadingDuration) && _cursor.isNull(_cursorIndexOfUnloadingStartTime) && _cursor.isNull(_cursorIndexOfUnloadingFinishTime) && _cursor.isNull(_cursorIndexOfUnloadingDuration) && _cursor.isNull(_cursorIndexOfLoad) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfUiStatus))) {
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final String _tmpLocalShiftDate;
            _tmpLocalShiftDate = _cursor.getString(_cursorIndexOfLocalShiftDate);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            final long _tmpDrivingTime;
            _tmpDrivingTime = _cursor.getLong(_cursorIndexOfDrivingTime);
            final Date _tmpLoadingStartTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLoadingStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLoadingStartTime);
            }
            _tmpLoadingStartTime = MxTypeConverters.fromTimestamp(_tmp);
            final Date _tmpLoadingFinishTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLoadingFinishTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLoadingFinishTime);
            }
            _tmpLoadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_1);
            final Long _tmpLoadingDuration;
            if (_cursor.isNull(_cursorIndexOfLoadingDuration)) {
              _tmpLoadingDuration = null;
            } else {
              _tmpLoadingDuration = _cursor.getLong(_cursorIndexOfLoadingDuration);
            }
            final Date _tmpUnloadingStartTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUnloadingStartTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUnloadingStartTime);
            }
            _tmpUnloadingStartTime = MxTypeConverters.fromTimestamp(_tmp_2);
            final Date _tmpUnloadingFinishTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUnloadingFinishTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUnloadingFinishTime);
            }
            _tmpUnloadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_3);
            final Long _tmpUnloadingDuration;
            if (_cursor.isNull(_cursorIndexOfUnloadingDuration)) {
              _tmpUnloadingDuration = null;
            } else {
              _tmpUnloadingDuration = _cursor.getLong(_cursorIndexOfUnloadingDuration);
            }
            final Double _tmpLoad;
            if (_cursor.isNull(_cursorIndexOfLoad)) {
              _tmpLoad = null;
            } else {
              _tmpLoad = _cursor.getDouble(_cursorIndexOfLoad);
            }
            final Double _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            }
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final OrderUiStatus _tmpUiStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
            _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
            _tmpRoute = new RouteEntity(_tmpReference,_tmpLocalShiftDate,_tmpNumber,_tmpDrivingTime,_tmpLoadingStartTime,_tmpLoadingFinishTime,_tmpLoadingDuration,_tmpUnloadingStartTime,_tmpUnloadingFinishTime,_tmpUnloadingDuration,_tmpLoad,_tmpVolume,_tmpDistance,_tmpUiStatus);
          } else {
            _tmpRoute = null;
          }
          // The point list for this route, or a new empty list when none was fetched.
          ArrayList<RoutePointRecord> _tmpRoutePointsCollection_1 = _collectionRoutePoints.get(_cursor.getString(_cursorIndexOfReference));
          if (_tmpRoutePointsCollection_1 == null) {
            _tmpRoutePointsCollection_1 = new ArrayList<RoutePointRecord>();
          }
          // The record is built even when the entity is null, as long as a row exists.
          _result = new RouteRecord(_tmpRoute);
          _result.setRoutePoints(_tmpRoutePointsCollection_1);
        } else {
          // No matching row gives null rather than an empty record.
          _result = null;
        }
        // A null result still commits, since the read itself succeeded.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released after one use, because this statement belongs to this call only.
        _statement.release();
      }
    } finally {
      // Ends the transaction on both the success and the exception paths.
      __db.endTransaction();
    }
  }

  // Observable single route with its full nested tree. The LiveData watches all eight tables read
  // along the way, so a change to any point, allocation, order or order child re-runs the
  // callable. A route with no row emits null.
  @Override
  public LiveData<RouteRecord> getRoute(String reference) {
    final String _sql = "SELECT * FROM RouteEntity WHERE reference = ?";
    // The statement and its bound reference persist across re-runs. It is released on finalize,
    // not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reference);
    }
    // Listing every nested table is what makes edits to, say, a signature or an attachment refresh
    // this route. With true, the callable runs as a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"AttributeEntity","OrderItemEntity","AttachmentEntity","SignatureEntity","OrderEntity","AllocationEntity","RoutePointEntity","RouteEntity"}, true, new Callable<RouteRecord>() {
      @Override
      public RouteRecord call() throws Exception {
        // The explicit transaction groups the route query with every nested fetch in this run.
        __db.beginTransaction();
        try {
          // Each re-run opens a new cursor on the same bound statement.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
            final int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localShiftDate");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfDrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTime");
            final int _cursorIndexOfLoadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStartTime");
            final int _cursorIndexOfLoadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingFinishTime");
            final int _cursorIndexOfLoadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingDuration");
            final int _cursorIndexOfUnloadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingStartTime");
            final int _cursorIndexOfUnloadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingFinishTime");
            final int _cursorIndexOfUnloadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingDuration");
            final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "load");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
            final ArrayMap<String, ArrayList<RoutePointRecord>> _collectionRoutePoints = new ArrayMap<String, ArrayList<RoutePointRecord>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfReference);
              ArrayList<RoutePointRecord> _tmpRoutePointsCollection = _collectionRoutePoints.get(_tmpKey);
              if (_tmpRoutePointsCollection == null) {
                _tmpRoutePointsCollection = new ArrayList<RoutePointRecord>();
                _collectionRoutePoints.put(_tmpKey, _tmpRoutePointsCollection);
              }
            }
            // Rewind between the key pass and the build pass.
            _cursor.moveToPosition(-1);
            __fetchRelationshipRoutePointEntityAscomMagentaMcClientAndroidDbRoomRecordsRoutePointRecord(_collectionRoutePoints);
            final RouteRecord _result;
            // Only the first matching row is turned into the emitted record.
            if (_cursor.moveToFirst()) {
              final RouteEntity _tmpRoute;
              if (!(_cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfLocalShiftDate) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfDrivingTime) && _cursor.isNull(_cursorIndexOfLoadingStartTime) && _cursor.isNull(_cursorIndexOfLoadingFinishTime) && _cursor.isNull(_cursorIndexOfLoadingDuration) && _cursor.isNull(_cursorIndexOfUnloadingStartTime) && _cursor.isNull(_cursorIndexOfUnloadingFinishTime) && _cursor.isNull(_cursorIndexOfUnloadingDuration) && _cursor.isNull(_cursorIndexOfLoad) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfUiStatus))) {
                final String _tmpReference;
                _tmpReference = _cursor.getString(_cursorIndexOfReference);
                final String _tmpLocalShiftDate;
                _tmpLocalShiftDate = _cursor.getString(_cursorIndexOfLocalShiftDate);
                final Integer _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                  _tmpNumber = null;
                } else {
                  _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                }
                final long _tmpDrivingTime;
                _tmpDrivingTime = _cursor.getLong(_cursorIndexOfDrivingTime);
                final Date _tmpLoadingStartTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfLoadingStartTime)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfLoadingStartTime);
                }
                _tmpLoadingStartTime = MxTypeConverters.fromTimestamp(_tmp);
                final Date _tmpLoadingFinishTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLoadingFinishTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLoadingFinishTime);
                }
                _tmpLoadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_1);
                final Long _tmpLoadingDuration;
                if (_cursor.isNull(_cursorIndexOfLoadingDuration)) {
                  _tmpLoadingDuration = null;
                } else {
                  _tmpLoadingDuration = _cursor.getLong(_cursorIndexOfLoadingDuration);
                }
                final Date _tmpUnloadingStartTime;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUnloadingStartTime)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfUnloadingStartTime);
                }
                _tmpUnloadingStartTime = MxTypeConverters.fromTimestamp(_tmp_2);
                final Date _tmpUnloadingFinishTime;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUnloadingFinishTime)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getLong(_cursorIndexOfUnloadingFinishTime);
                }
                _tmpUnloadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_3);
                final Long _tmpUnloadingDuration;
                if (_cursor.isNull(_cursorIndexOfUnloadingDuration)) {
                  _tmpUnloadingDuration = null;
                } else {
                  _tmpUnloadingDuration = _cursor.getLong(_cursorIndexOfUnloadingDuration);
                }
                final Double _tmpLoad;
                if (_cursor.isNull(_cursorIndexOfLoad)) {
                  _tmpLoad = null;
                } else {
                  _tmpLoad = _cursor.getDouble(_cursorIndexOfLoad);
                }
                final Double _tmpVolume;
                if (_cursor.isNull(_cursorIndexOfVolume)) {
                  _tmpVolume = null;
                } else {
                  _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
                }
                final Double _tmpDistance;
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                  _tmpDistance = null;
                } else {
                  _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                }
                final OrderUiStatus _tmpUiStatus;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
                _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
                _tmpRoute = new RouteEntity(_tmpReference,_tmpLocalShiftDate,_tmpNumber,_tmpDrivingTime,_tmpLoadingStartTime,_tmpLoadingFinishTime,_tmpLoadingDuration,_tmpUnloadingStartTime,_tmpUnloadingFinishTime,_tmpUnloadingDuration,_tmpLoad,_tmpVolume,_tmpDistance,_tmpUiStatus);
              } else {
                _tmpRoute = null;
              }
              ArrayList<RoutePointRecord> _tmpRoutePointsCollection_1 = _collectionRoutePoints.get(_cursor.getString(_cursorIndexOfReference));
              if (_tmpRoutePointsCollection_1 == null) {
                _tmpRoutePointsCollection_1 = new ArrayList<RoutePointRecord>();
              }
              _result = new RouteRecord(_tmpRoute);
              _result.setRoutePoints(_tmpRoutePointsCollection_1);
            } else {
              // Emitting null lets observers see that the route no longer exists.
              _result = null;
            }
            // Commits the read-only transaction after the record has been fully assembled.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Always ends the transaction this run opened, even if building the record threw.
          __db.endTransaction();
        }
      }

      // The statement is reused by every re-run, so it is released only when the callable object
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend, one-shot version of the single-route read with its nested tree, returning null when
  // no row matches. It runs through CoroutinesRoom as a transaction, and the callable also
  // brackets its work in an explicit transaction.
  @Override
  public Object getRouteBySuspend(String reference, Continuation<? super RouteRecord> continuation) {
    final String _sql = "SELECT * FROM RouteEntity WHERE reference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reference);
    }
    // true asks CoroutinesRoom to run the callable transactionally, as the nested reads expect.
    return CoroutinesRoom.execute(__db, true, new Callable<RouteRecord>() {
      @Override
      public RouteRecord call() throws Exception {
        // Groups the route query and every nested fetch under one transaction for this call.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
            final int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localShiftDate");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfDrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingTime");
            final int _cursorIndexOfLoadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStartTime");
            final int _cursorIndexOfLoadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingFinishTime");
            final int _cursorIndexOfLoadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingDuration");
            final int _cursorIndexOfUnloadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingStartTime");
            final int _cursorIndexOfUnloadingFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingFinishTime");
            final int _cursorIndexOfUnloadingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadingDuration");
            final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "load");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
            final ArrayMap<String, ArrayList<RoutePointRecord>> _collectionRoutePoints = new ArrayMap<String, ArrayList<RoutePointRecord>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfReference);
              ArrayList<RoutePointRecord> _tmpRoutePointsCollection = _collectionRoutePoints.get(_tmpKey);
              if (_tmpRoutePointsCollection == null) {
                _tmpRoutePointsCollection = new ArrayList<RoutePointRecord>();
                _collectionRoutePoints.put(_tmpKey, _tmpRoutePointsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            // Loads the full tree below the selected route before the record is built.
            __fetchRelationshipRoutePointEntityAscomMagentaMcClientAndroidDbRoomRecordsRoutePointRecord(_collectionRoutePoints);
            final RouteRecord _result;
            // Takes the first row only. An empty cursor gives null.
            if (_cursor.moveToFirst()) {
              final RouteEntity _tmpRoute;
              if (!(_cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfLocalShiftDate) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfDrivingTime) && _cursor.isNull(_cursorIndexOfLoadingStartTime) && _cursor.isNull(_cursorIndexOfLoadingFinishTime) && _cursor.isNull(_cursorIndexOfLoadingDuration) && _cursor.isNull(_cursorIndexOfUnloadingStartTime) && _cursor.isNull(_cursorIndexOfUnloadingFinishTime) && _cursor.isNull(_cursorIndexOfUnloadingDuration) && _cursor.isNull(_cursorIndexOfLoad) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfUiStatus))) {
                final String _tmpReference;
                _tmpReference = _cursor.getString(_cursorIndexOfReference);
                final String _tmpLocalShiftDate;
                _tmpLocalShiftDate = _cursor.getString(_cursorIndexOfLocalShiftDate);
                final Integer _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                  _tmpNumber = null;
                } else {
                  _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                }
                final long _tmpDrivingTime;
                _tmpDrivingTime = _cursor.getLong(_cursorIndexOfDrivingTime);
                final Date _tmpLoadingStartTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfLoadingStartTime)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfLoadingStartTime);
                }
                _tmpLoadingStartTime = MxTypeConverters.fromTimestamp(_tmp);
                final Date _tmpLoadingFinishTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLoadingFinishTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLoadingFinishTime);
                }
                _tmpLoadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_1);
                final Long _tmpLoadingDuration;
                if (_cursor.isNull(_cursorIndexOfLoadingDuration)) {
                  _tmpLoadingDuration = null;
                } else {
                  _tmpLoadingDuration = _cursor.getLong(_cursorIndexOfLoadingDuration);
                }
                final Date _tmpUnloadingStartTime;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUnloadingStartTime)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfUnloadingStartTime);
                }
                _tmpUnloadingStartTime = MxTypeConverters.fromTimestamp(_tmp_2);
                final Date _tmpUnloadingFinishTime;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUnloadingFinishTime)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getLong(_cursorIndexOfUnloadingFinishTime);
                }
                _tmpUnloadingFinishTime = MxTypeConverters.fromTimestamp(_tmp_3);
                final Long _tmpUnloadingDuration;
                if (_cursor.isNull(_cursorIndexOfUnloadingDuration)) {
                  _tmpUnloadingDuration = null;
                } else {
                  _tmpUnloadingDuration = _cursor.getLong(_cursorIndexOfUnloadingDuration);
                }
                final Double _tmpLoad;
                if (_cursor.isNull(_cursorIndexOfLoad)) {
                  _tmpLoad = null;
                } else {
                  _tmpLoad = _cursor.getDouble(_cursorIndexOfLoad);
                }
                final Double _tmpVolume;
                if (_cursor.isNull(_cursorIndexOfVolume)) {
                  _tmpVolume = null;
                } else {
                  _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
                }
                final Double _tmpDistance;
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                  _tmpDistance = null;
                } else {
                  _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                }
                final OrderUiStatus _tmpUiStatus;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfUiStatus);
                _tmpUiStatus = MxTypeConverters.stringToUiStatusKtx(_tmp_4);
                _tmpRoute = new RouteEntity(_tmpReference,_tmpLocalShiftDate,_tmpNumber,_tmpDrivingTime,_tmpLoadingStartTime,_tmpLoadingFinishTime,_tmpLoadingDuration,_tmpUnloadingStartTime,_tmpUnloadingFinishTime,_tmpUnloadingDuration,_tmpLoad,_tmpVolume,_tmpDistance,_tmpUiStatus);
              } else {
                _tmpRoute = null;
              }
              ArrayList<RoutePointRecord> _tmpRoutePointsCollection_1 = _collectionRoutePoints.get(_cursor.getString(_cursorIndexOfReference));
              if (_tmpRoutePointsCollection_1 == null) {
                _tmpRoutePointsCollection_1 = new ArrayList<RoutePointRecord>();
              }
              _result = new RouteRecord(_tmpRoute);
              _result.setRoutePoints(_tmpRoutePointsCollection_1);
            } else {
              // No match resolves the suspended caller with null.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after this single call, in contrast with the LiveData variant, which keeps
            // its statement for re-runs.
            _statement.release();
          }
        } finally {
          // Closes the explicit transaction on every path out of the callable.
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
