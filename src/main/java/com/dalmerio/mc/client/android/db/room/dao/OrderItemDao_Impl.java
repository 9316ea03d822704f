/*
 * Stores OrderItemEntity rows in a SQLite table managed by Room and reads them back, implementing
 * the abstract OrderItemDao. The constructor sets up four statement holders on the shared
 * RoomDatabase: an insert, a delete by id, a full-row update keyed on id, and a delete-all. Each
 * insert, delete and update method opens a transaction, runs one of these holders, marks success
 * and ends the transaction in a finally block, so an exception rolls the work back. The four read
 * methods map cursor rows to entities the same way. Two of them return LiveData that re-queries
 * when the table changes, and two return the result directly. The suspending updates run the same
 * update statement through CoroutinesRoom with its in-transaction flag set.
 */
package com.dalmerio.mc.client.android.db.room.dao;

import android.database.Cursor;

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

import com.dalmerio.mc.client.android.db.room.MxTypeConverters;
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity;
import com.dalmerio.mc.client.android.http.model.OrderItemStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OrderItemDao_Impl extends OrderItemDao {
  /**
   * The database that every statement below is compiled against and whose transactions wrap each
   * write. Its invalidation tracker also drives the two LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR IGNORE statement and binds one entity per execution. Both insert overloads
   * share it.
   */
  private final EntityInsertionAdapter<OrderItemEntity> __insertionAdapterOfOrderItemEntity;

  /**
   * Matches on the primary key alone, so only the id of the entity passed in affects which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<OrderItemEntity> __deletionAdapterOfOrderItemEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id. The blocking and suspending
   * update methods share it.
   */
  private final EntityDeletionOrUpdateAdapter<OrderItemEntity> __updateAdapterOfOrderItemEntity;

  /**
   * Holds the parameterless delete-all statement so deleteAllItems can acquire and release it
   * rather than build a new statement on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  /**
   * Only creates the statement holders and runs no SQL. Every holder receives the same __db, so
   * all of them work against one database and its transactions.
   */
  public OrderItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderItemEntity = new EntityInsertionAdapter<OrderItemEntity>(__db) {
      @Override
      public String createQuery() {
        // There are seventeen placeholders in the column order listed here, and bind must fill
        // them in exactly this order. nullif(?, 0) turns an id of 0 into NULL, so an entity whose
        // id is 0 is written with a NULL id and any other id is written as given. OR IGNORE makes
        // SQLite skip a row that breaks a constraint, such as a duplicate key, instead of raising
        // an error.
        return "INSERT OR IGNORE INTO `OrderItemEntity` (`id`,`isRejected`,`orderReference`,`status`,`name`,`externalId`,`barcode`,`quantity`,`actualQuantity`,`costPerUnit`,`totalCost`,`description`,`failReason`,`comment`,`photo`,`isPicked`,`isShowed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderItemEntity entity) {
        // Position 1 feeds the nullif(?, 0) in the SQL, so an id of 0 bound here reaches the table
        // as NULL.
        statement.bindLong(1, entity.getId());
        // isRejected is a primitive flag, so it is always stored as 1 or 0 and never as NULL.
        final int _tmp = entity.isRejected() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getOrderReference() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOrderReference());
        }
        // The status enum is stored as the string that MxTypeConverters produces, and a null from
        // the converter is bound as NULL. The read methods turn the string back through
        // stringToOrderItemStatus, so changing one converter method without the other changes what
        // reads return.
        final String _tmp_1 = MxTypeConverters.orderItemStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getExternalId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExternalId());
        }
        if (entity.getBarcode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBarcode());
        }
        // Nullable numbers are bound as NULL rather than 0, so a read can tell a missing quantity
        // apart from a quantity of zero.
        if (entity.getQuantity() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getQuantity());
        }
        if (entity.getActualQuantity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getActualQuantity());
        }
        // Costs are bound with bindDouble, and a null cost stays NULL.
        if (entity.getCostPerUnit() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getCostPerUnit());
        }
        if (entity.getTotalCost() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getTotalCost());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDescription());
        }
        if (entity.getFailReason() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFailReason());
        }
        if (entity.getComment() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getComment());
        }
        if (entity.getPhoto() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPhoto());
        }
        // The nullable Boolean becomes a three-state column: true is stored as 1, false as 0 and
        // null as NULL. Reads map any nonzero value back to true.
        final Integer _tmp_2;
        if (entity.isPicked() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isPicked() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isShowed() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isShowed() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfOrderItemEntity = new EntityDeletionOrUpdateAdapter<OrderItemEntity>(__db) {
      @Override
      public String createQuery() {
        // A delete that matches no row removes nothing and raises no error.
        return "DELETE FROM `OrderItemEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderItemEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfOrderItemEntity = new EntityDeletionOrUpdateAdapter<OrderItemEntity>(__db) {
      @Override
      public String createQuery() {
        // There are eighteen placeholders. The first seventeen set every column, id included, and
        // the eighteenth picks the row to change. OR ABORT makes a constraint violation fail this
        // statement with an exception and undo its own changes; the caller's transaction is then
        // never marked successful and rolls back.
        return "UPDATE OR ABORT `OrderItemEntity` SET `id` = ?,`isRejected` = ?,`orderReference` = ?,`status` = ?,`name` = ?,`externalId` = ?,`barcode` = ?,`quantity` = ?,`actualQuantity` = ?,`costPerUnit` = ?,`totalCost` = ?,`description` = ?,`failReason` = ?,`comment` = ?,`photo` = ?,`isPicked` = ?,`isShowed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderItemEntity entity) {
        // Positions 1 to 17 are bound as in the insert adapter, except that this statement has no
        // nullif, so an id of 0 is written as 0.
        statement.bindLong(1, entity.getId());
        final int _tmp = entity.isRejected() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getOrderReference() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOrderReference());
        }
        final String _tmp_1 = MxTypeConverters.orderItemStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getExternalId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExternalId());
        }
        if (entity.getBarcode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBarcode());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getQuantity());
        }
        if (entity.getActualQuantity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getActualQuantity());
        }
        if (entity.getCostPerUnit() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getCostPerUnit());
        }
        if (entity.getTotalCost() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getTotalCost());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDescription());
        }
        if (entity.getFailReason() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFailReason());
        }
        if (entity.getComment() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getComment());
        }
        if (entity.getPhoto() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPhoto());
        }
        final Integer _tmp_2;
        if (entity.isPicked() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isPicked() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isShowed() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isShowed() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_3);
        }
        // The WHERE clause uses the entity's own id, so the row is found by the same id it is
        // rewritten with. An entity whose id has no row matches nothing, and the update changes
        // nothing.
        statement.bindLong(18, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of OrderItemEntity is removed.
        final String _query = "DELETE FROM OrderItemEntity";
        return _query;
      }
    };
  }

  /**
   * Returns the row id reported by the insert, or -1 when OR IGNORE skipped the row. The assert
   * rejects this blocking call while a suspending transaction is open on the database.
   * setTransactionSuccessful comes after the insert so that an exception leaves the transaction
   * unmarked, and endTransaction then rolls it back.
   */
  @Override
  public long insert(final OrderItemEntity orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrderItemEntity.insertAndReturnId(orderItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns one id per entity in input order, with
   * -1 for each entity that OR IGNORE skipped. An empty list gives an empty result. An exception
   * part way through rolls back every row of the batch.
   */
  @Override
  public List<Long> insert(final List<? extends OrderItemEntity> orderItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfOrderItemEntity.insertAndReturnIdsList(orderItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with this entity's id in its own transaction. handle returns the number of
   * rows changed, and this method discards it.
   */
  @Override
  public void delete(final OrderItemEntity orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderItemEntity.handle(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity's row in turn within one transaction, so either every listed row goes or,
   * on an exception, none does.
   */
  @Override
  public void delete(final List<? extends OrderItemEntity> orderItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderItemEntity.handleMultiple(orderItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has this entity's id. A missing row is not an error and is not
   * created.
   */
  @Override
  public void update(final OrderItemEntity orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderItemEntity.handle(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update statement for each entity in list order within a single transaction, so a
   * failure on any entity also rolls back the ones already updated.
   */
  @Override
  public void update(final List<? extends OrderItemEntity> orderItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderItemEntity.handleMultiple(orderItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited upsert inside one transaction, so whatever writes it makes commit together
   * or not at all. Unlike the plain writes, this method makes no suspending-transaction check
   * before starting.
   */
  @Override
  public void upsert(final OrderItemEntity orderItem) {
    __db.beginTransaction();
    try {
      super.upsert(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of upsert: all of the inherited work for the list runs inside one transaction.
   */
  @Override
  public void upsert(final List<? extends OrderItemEntity> orderItems) {
    __db.beginTransaction();
    try {
      super.upsert(orderItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before the transaction begins and releases it in the finally
   * block after endTransaction, so the statement goes back for reuse even when the delete throws.
   */
  @Override
  public void deleteAllItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and this method discards it. On an
      // empty table that number is 0 and nothing changes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllItems.release(_stmt);
    }
  }

  /**
   * Returns LiveData that emits a fresh list each time the invalidation tracker reports a write to
   * OrderItemEntity. The false flag means each query runs outside a transaction. Every re-run
   * reuses the same _statement, so it is released only in finalize and not after each query.
   */
  @Override
  public LiveData<List<OrderItemEntity>> getAllOrderItems() {
    final String _sql = "SELECT * FROM OrderItemEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderItemEntity"}, false, new Callable<List<OrderItemEntity>>() {
      @Override
      public List<OrderItemEntity> call() throws Exception {
        // Each run opens a new cursor over the shared statement and closes it in finally,
        // including when the mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * does not fix their positions in this
          // code. getColumnIndexOrThrow throws at once if any of the seventeen expected columns is
          // missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "isRejected");
          final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfActualQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "actualQuantity");
          final int _cursorIndexOfCostPerUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "costPerUnit");
          final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFailReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failReason");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfIsPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isPicked");
          final int _cursorIndexOfIsShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowed");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<OrderItemEntity> _result = new ArrayList<OrderItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpOrderReference;
            _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
            final OrderItemStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // The stored string goes back through the converter. What a NULL or unknown string
            // turns into is decided by MxTypeConverters.
            _tmpStatus = MxTypeConverters.stringToOrderItemStatus(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpExternalId;
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            final String _tmpBarcode;
            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            final Integer _tmpQuantity;
            // isNull is checked before getInt, so a NULL column becomes a null Integer instead of
            // 0.
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            final Integer _tmpActualQuantity;
            if (_cursor.isNull(_cursorIndexOfActualQuantity)) {
              _tmpActualQuantity = null;
            } else {
              _tmpActualQuantity = _cursor.getInt(_cursorIndexOfActualQuantity);
            }
            final Double _tmpCostPerUnit;
            if (_cursor.isNull(_cursorIndexOfCostPerUnit)) {
              _tmpCostPerUnit = null;
            } else {
              _tmpCostPerUnit = _cursor.getDouble(_cursorIndexOfCostPerUnit);
            }
            final Double _tmpTotalCost;
            if (_cursor.isNull(_cursorIndexOfTotalCost)) {
              _tmpTotalCost = null;
            } else {
              _tmpTotalCost = _cursor.getDouble(_cursorIndexOfTotalCost);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpFailReason;
            _tmpFailReason = _cursor.getString(_cursorIndexOfFailReason);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            // Same three-state mapping as in bind: NULL stays null, 0 is false and any other
            // integer is true, so a stored 2 reads as true.
            final Boolean _tmpIsPicked;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPicked)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPicked);
            }
            if (_tmp_1 == null) {
              _tmpIsPicked = null;
            } else {
              _tmpIsPicked = _tmp_1 != 0;
            }
            final Boolean _tmpIsShowed;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsShowed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowed);
            }
            if (_tmp_2 == null) {
              _tmpIsShowed = null;
            } else {
              _tmpIsShowed = _tmp_2 != 0;
            }
            // The constructor takes the fifteen other columns, and id and isRejected are applied
            // afterwards through their setters. Any change to the entity's constructor or columns
            // must be made in all four read methods, which repeat this mapping.
            final OrderItemEntity _item = new OrderItemEntity(_tmpOrderReference,_tmpStatus,_tmpName,_tmpExternalId,_tmpBarcode,_tmpQuantity,_tmpActualQuantity,_tmpCostPerUnit,_tmpTotalCost,_tmpDescription,_tmpFailReason,_tmpComment,_tmpPhoto,_tmpIsPicked,_tmpIsShowed);
            final int _tmpId;
            // id and isRejected are read without a null check, as columns that always hold a
            // value.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsRejected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRejected);
            // Any nonzero stored value counts as rejected.
            _tmpIsRejected = _tmp_3 != 0;
            _item.setRejected(_tmpIsRejected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because the
      // LiveData may re-run it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getAllOrderItems: runs the query once on the calling thread and returns the
   * current rows. Nothing reuses _statement after this call, so it is released in finally along
   * with the cursor.
   */
  @Override
  public List<OrderItemEntity> getAllOrderItemsSync() {
    final String _sql = "SELECT * FROM OrderItemEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "isRejected");
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfActualQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "actualQuantity");
      final int _cursorIndexOfCostPerUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "costPerUnit");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFailReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failReason");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfIsPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isPicked");
      final int _cursorIndexOfIsShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowed");
      final List<OrderItemEntity> _result = new ArrayList<OrderItemEntity>(_cursor.getCount());
      // Each row is mapped exactly as in getAllOrderItems.
      while (_cursor.moveToNext()) {
        final String _tmpOrderReference;
        _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
        final OrderItemStatus _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = MxTypeConverters.stringToOrderItemStatus(_tmp);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        final Integer _tmpActualQuantity;
        if (_cursor.isNull(_cursorIndexOfActualQuantity)) {
          _tmpActualQuantity = null;
        } else {
          _tmpActualQuantity = _cursor.getInt(_cursorIndexOfActualQuantity);
        }
        final Double _tmpCostPerUnit;
        if (_cursor.isNull(_cursorIndexOfCostPerUnit)) {
          _tmpCostPerUnit = null;
        } else {
          _tmpCostPerUnit = _cursor.getDouble(_cursorIndexOfCostPerUnit);
        }
        final Double _tmpTotalCost;
        if (_cursor.isNull(_cursorIndexOfTotalCost)) {
          _tmpTotalCost = null;
        } else {
          _tmpTotalCost = _cursor.getDouble(_cursorIndexOfTotalCost);
        }
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpFailReason;
        _tmpFailReason = _cursor.getString(_cursorIndexOfFailReason);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        final Boolean _tmpIsPicked;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPicked)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPicked);
        }
        if (_tmp_1 == null) {
          _tmpIsPicked = null;
        } else {
          _tmpIsPicked = _tmp_1 != 0;
        }
        final Boolean _tmpIsShowed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsShowed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowed);
        }
        if (_tmp_2 == null) {
          _tmpIsShowed = null;
        } else {
          _tmpIsShowed = _tmp_2 != 0;
        }
        final OrderItemEntity _item = new OrderItemEntity(_tmpOrderReference,_tmpStatus,_tmpName,_tmpExternalId,_tmpBarcode,_tmpQuantity,_tmpActualQuantity,_tmpCostPerUnit,_tmpTotalCost,_tmpDescription,_tmpFailReason,_tmpComment,_tmpPhoto,_tmpIsPicked,_tmpIsShowed);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsRejected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRejected);
        _tmpIsRejected = _tmp_3 != 0;
        _item.setRejected(_tmpIsRejected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the row whose id equals orderItemId, or null when no such row exists. Change tracking is
   * per table, so it re-emits after any write to OrderItemEntity, even a write to another row. The
   * id is bound once here, and the statement keeps that binding for every re-run.
   */
  @Override
  public LiveData<OrderItemEntity> getCurrentOrderItem(final int orderItemId) {
    final String _sql = "SELECT * FROM OrderItemEntity WHERE id = ?";
    // Reserves one argument slot for the single placeholder, filled at position 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderItemId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderItemEntity"}, false, new Callable<OrderItemEntity>() {
      @Override
      public OrderItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "isRejected");
          final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfActualQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "actualQuantity");
          final int _cursorIndexOfCostPerUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "costPerUnit");
          final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFailReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failReason");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfIsPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isPicked");
          final int _cursorIndexOfIsShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowed");
          final OrderItemEntity _result;
          // Only the first matching row is read, and any further matches are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpOrderReference;
            _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
            final OrderItemStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = MxTypeConverters.stringToOrderItemStatus(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpExternalId;
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            final String _tmpBarcode;
            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            final Integer _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            final Integer _tmpActualQuantity;
            if (_cursor.isNull(_cursorIndexOfActualQuantity)) {
              _tmpActualQuantity = null;
            } else {
              _tmpActualQuantity = _cursor.getInt(_cursorIndexOfActualQuantity);
            }
            final Double _tmpCostPerUnit;
            if (_cursor.isNull(_cursorIndexOfCostPerUnit)) {
              _tmpCostPerUnit = null;
            } else {
              _tmpCostPerUnit = _cursor.getDouble(_cursorIndexOfCostPerUnit);
            }
            final Double _tmpTotalCost;
            if (_cursor.isNull(_cursorIndexOfTotalCost)) {
              _tmpTotalCost = null;
            } else {
              _tmpTotalCost = _cursor.getDouble(_cursorIndexOfTotalCost);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpFailReason;
            _tmpFailReason = _cursor.getString(_cursorIndexOfFailReason);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            final Boolean _tmpIsPicked;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPicked)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPicked);
            }
            if (_tmp_1 == null) {
              _tmpIsPicked = null;
            } else {
              _tmpIsPicked = _tmp_1 != 0;
            }
            final Boolean _tmpIsShowed;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsShowed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowed);
            }
            if (_tmp_2 == null) {
              _tmpIsShowed = null;
            } else {
              _tmpIsShowed = _tmp_2 != 0;
            }
            _result = new OrderItemEntity(_tmpOrderReference,_tmpStatus,_tmpName,_tmpExternalId,_tmpBarcode,_tmpQuantity,_tmpActualQuantity,_tmpCostPerUnit,_tmpTotalCost,_tmpDescription,_tmpFailReason,_tmpComment,_tmpPhoto,_tmpIsPicked,_tmpIsShowed);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsRejected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRejected);
            _tmpIsRejected = _tmp_3 != 0;
            _result.setRejected(_tmpIsRejected);
          } else {
            // A missing id gives null rather than an exception, so observers of this LiveData must
            // handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is garbage-collected, for the same reason as in
      // getAllOrderItems: every re-run needs the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking single-row read: returns the entity with this id, or null if there is none. The
   * pooled query is released in finally before the method returns.
   */
  @Override
  public OrderItemEntity getCurrentOrderItemSync(final int orderItemId) {
    final String _sql = "SELECT * FROM OrderItemEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderItemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "isRejected");
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfActualQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "actualQuantity");
      final int _cursorIndexOfCostPerUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "costPerUnit");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFailReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failReason");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfIsPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isPicked");
      final int _cursorIndexOfIsShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowed");
      final OrderItemEntity _result;
      // With no matching row the mapping below is skipped and the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpOrderReference;
        _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
        final OrderItemStatus _tmpStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = MxTypeConverters.stringToOrderItemStatus(_tmp);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        final Integer _tmpActualQuantity;
        if (_cursor.isNull(_cursorIndexOfActualQuantity)) {
          _tmpActualQuantity = null;
        } else {
          _tmpActualQuantity = _cursor.getInt(_cursorIndexOfActualQuantity);
        }
        final Double _tmpCostPerUnit;
        if (_cursor.isNull(_cursorIndexOfCostPerUnit)) {
          _tmpCostPerUnit = null;
        } else {
          _tmpCostPerUnit = _cursor.getDouble(_cursorIndexOfCostPerUnit);
        }
        final Double _tmpTotalCost;
        if (_cursor.isNull(_cursorIndexOfTotalCost)) {
          _tmpTotalCost = null;
        } else {
          _tmpTotalCost = _cursor.getDouble(_cursorIndexOfTotalCost);
        }
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpFailReason;
        _tmpFailReason = _cursor.getString(_cursorIndexOfFailReason);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        final Boolean _tmpIsPicked;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPicked)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPicked);
        }
        if (_tmp_1 == null) {
          _tmpIsPicked = null;
        } else {
          _tmpIsPicked = _tmp_1 != 0;
        }
        final Boolean _tmpIsShowed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsShowed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowed);
        }
        if (_tmp_2 == null) {
          _tmpIsShowed = null;
        } else {
          _tmpIsShowed = _tmp_2 != 0;
        }
        _result = new OrderItemEntity(_tmpOrderReference,_tmpStatus,_tmpName,_tmpExternalId,_tmpBarcode,_tmpQuantity,_tmpActualQuantity,_tmpCostPerUnit,_tmpTotalCost,_tmpDescription,_tmpFailReason,_tmpComment,_tmpPhoto,_tmpIsPicked,_tmpIsShowed);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsRejected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRejected);
        _tmpIsRejected = _tmp_3 != 0;
        _result.setRejected(_tmpIsRejected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending form of update. CoroutinesRoom.execute runs the callable with its in-transaction
   * flag set and delivers Unit through $completion. The returned Object follows the Kotlin
   * suspend-call convention.
   */
  @Override
  public Object updateSuspend(final OrderItemEntity orderItem,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit begin and end keep the same commit-or-rollback rule as the blocking update.
        // An exception from handle skips setTransactionSuccessful, and endTransaction then rolls
        // back.
        __db.beginTransaction();
        try {
          __updateAdapterOfOrderItemEntity.handle(orderItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending list update: every entity is updated in list order within one transaction. The
   * parameter named orderItem holds the whole list.
   */
  @Override
  public Object updateSuspend(final List<? extends OrderItemEntity> orderItem,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure on any entity rolls back the entities already updated in this call, before
          // the exception reaches the coroutine.
          __updateAdapterOfOrderItemEntity.handleMultiple(orderItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
