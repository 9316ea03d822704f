/*
 * Room implementation of AllocationDao that maps AllocationEntity objects to and from the
 * AllocationEntity table, matching rows by orderReference. Three statement adapters built once in
 * the constructor handle insert, delete and update. The query methods take a pooled statement,
 * find each column by name and turn stored timestamps back into Dates with MxTypeConverters. Every
 * write runs inside a transaction on __db that commits only when setTransactionSuccessful is
 * reached, so a failure rolls back everything done in that call. The upsert overloads wrap the
 * superclass logic in a transaction, and the updateSuspend overloads run their update through
 * CoroutinesRoom.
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
import com.dalmerio.mc.client.android.db.room.entities.AllocationEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AllocationDao_Impl extends AllocationDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<AllocationEntity> __deletionAdapterOfAllocationEntity;
    private final EntityInsertionAdapter<AllocationEntity> __insertionAdapterOfAllocationEntity;
    private final EntityDeletionOrUpdateAdapter<AllocationEntity> __updateAdapterOfAllocationEntity;

    public AllocationDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAllocationEntity = new EntityInsertionAdapter<AllocationEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AllocationEntity value) {
                if (value.getOrderReference() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getOrderReference());
                }
                Long _tmp = MxTypeConverters.dateToTimestamp(value.getLocalShiftDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp.longValue());
                }
                Long _tmp_1 = MxTypeConverters.dateToTimestamp(value.getJobStartTime());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1.longValue());
                }
                Long _tmp_2 = MxTypeConverters.dateToTimestamp(value.getJobFinishTime());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_2.longValue());
                }
                if (value.getRoutePointReference() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getRoutePointReference());
                }
                statement.bindLong(6, value.getServerPosition());
            }

            @Override
            public String createQuery() {
                // OR IGNORE turns a conflicting row into a no-op instead of an error; SQLite then
                // reports no new row, so insertAndReturnId yields -1 for it.
                return "INSERT OR IGNORE INTO `AllocationEntity` (`orderReference`,`localShiftDate`,`jobStartTime`,`jobFinishTime`,`routePointReference`,`serverPosition`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfAllocationEntity = new EntityDeletionOrUpdateAdapter<AllocationEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AllocationEntity value) {
                // Only the key is bound, so a row is deleted by orderReference whatever its other
                // fields hold; a null key binds NULL and matches no row.
                if (value.getOrderReference() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getOrderReference());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `AllocationEntity` WHERE `orderReference` = ?";
            }
        };
        this.__updateAdapterOfAllocationEntity = new EntityDeletionOrUpdateAdapter<AllocationEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AllocationEntity value) {
                if (value.getOrderReference() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getOrderReference());
                }
                Long _tmp = MxTypeConverters.dateToTimestamp(value.getLocalShiftDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp.longValue());
                }
                Long _tmp_1 = MxTypeConverters.dateToTimestamp(value.getJobStartTime());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1.longValue());
                }
                Long _tmp_2 = MxTypeConverters.dateToTimestamp(value.getJobFinishTime());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_2.longValue());
                }
                if (value.getRoutePointReference() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getRoutePointReference());
                }
                statement.bindLong(6, value.getServerPosition());
                // Parameter 7 feeds the WHERE clause with the same orderReference bound as
                // parameter 1, so this update rewrites the other columns of an existing row but
                // never changes its key; with no matching row nothing changes.
                if (value.getOrderReference() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getOrderReference());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation end the statement with an exception, which
                // the surrounding transaction then rolls back.
                return "UPDATE OR ABORT `AllocationEntity` SET `orderReference` = ?,`localShiftDate` = ?,`jobStartTime` = ?,`jobFinishTime` = ?,`routePointReference` = ?,`serverPosition` = ? WHERE `orderReference` = ?";
            }
        };
    }

    @Override
    public List<AllocationEntity> getAllAllocationsSync() {
        // Takes a pooled statement with zero arguments; it must be released after the cursor is
        // closed, which both the success and failure paths do.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AllocationEntity", 0);
        // Throws if called inside a suspending transaction, where this blocking read is not
        // allowed.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are found by name, and getColumnIndexOrThrow fails when one is missing, so a
            // schema mismatch surfaces here instead of as wrong data.
            int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
            int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localShiftDate");
            int _cursorIndexOfJobStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStartTime");
            int _cursorIndexOfJobFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "jobFinishTime");
            int _cursorIndexOfRoutePointReference = CursorUtil.getColumnIndexOrThrow(_cursor, "routePointReference");
            int _cursorIndexOfServerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPosition");
            // Pre-sized to the row count; an empty table gives an empty list, not null.
            List<AllocationEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each nullable timestamp column is checked with isNull first because getLong
                // cannot signal NULL; null is then passed to fromTimestamp instead of a number.
                _result.add(new AllocationEntity(_cursor.getString(_cursorIndexOfOrderReference), MxTypeConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfLocalShiftDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLocalShiftDate))), MxTypeConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfJobStartTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfJobStartTime))), MxTypeConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfJobFinishTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfJobFinishTime))), _cursor.getString(_cursorIndexOfRoutePointReference), _cursor.getInt(_cursorIndexOfServerPosition)));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable t) {
            _cursor.close();
            _statement.release();
            throw t;
        }
    }

    @Override
    public AllocationEntity getAllocation(String orderReference) {
        Long _tmp_2;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AllocationEntity WHERE orderReference = ?", 1);
        // A null argument binds NULL, and since `= NULL` is never true in SQL, getAllocation(null)
        // returns null.
        if (orderReference == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, orderReference);
        }
        this.__db.assertNotSuspendingTransaction();
        AllocationEntity _result = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
            int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localShiftDate");
            int _cursorIndexOfJobStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStartTime");
            int _cursorIndexOfJobFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "jobFinishTime");
            int _cursorIndexOfRoutePointReference = CursorUtil.getColumnIndexOrThrow(_cursor, "routePointReference");
            int _cursorIndexOfServerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPosition");
            // Only the first row is read; with no match _result stays null and null is returned.
            if (_cursor.moveToFirst()) {
                String _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
                Long _tmp = _cursor.isNull(_cursorIndexOfLocalShiftDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLocalShiftDate));
                Date _tmpLocalShiftDate = MxTypeConverters.fromTimestamp(_tmp);
                Long _tmp_1 = _cursor.isNull(_cursorIndexOfJobStartTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfJobStartTime));
                Date _tmpJobStartTime = MxTypeConverters.fromTimestamp(_tmp_1);
                if (_cursor.isNull(_cursorIndexOfJobFinishTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = Long.valueOf(_cursor.getLong(_cursorIndexOfJobFinishTime));
                }
                _result = new AllocationEntity(_tmpOrderReference, _tmpLocalShiftDate, _tmpJobStartTime, MxTypeConverters.fromTimestamp(_tmp_2), _cursor.getString(_cursorIndexOfRoutePointReference), _cursor.getInt(_cursorIndexOfServerPosition));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable t) {
            _cursor.close();
            _statement.release();
            throw t;
        }
    }

    @Override
    public List<AllocationEntity> getAllocationsSync(String routePointReference) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AllocationEntity WHERE routePointReference = ?", 1);
        // As in getAllocation, a null routePointReference matches no row and gives an empty list.
        if (routePointReference == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, routePointReference);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
            int _cursorIndexOfLocalShiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localShiftDate");
            int _cursorIndexOfJobStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "jobStartTime");
            int _cursorIndexOfJobFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "jobFinishTime");
            int _cursorIndexOfRoutePointReference = CursorUtil.getColumnIndexOrThrow(_cursor, "routePointReference");
            int _cursorIndexOfServerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPosition");
            List<AllocationEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new AllocationEntity(_cursor.getString(_cursorIndexOfOrderReference), MxTypeConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfLocalShiftDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLocalShiftDate))), MxTypeConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfJobStartTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfJobStartTime))), MxTypeConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfJobFinishTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfJobFinishTime))), _cursor.getString(_cursorIndexOfRoutePointReference), _cursor.getInt(_cursorIndexOfServerPosition)));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable t) {
            _cursor.close();
            _statement.release();
            throw t;
        }
    }

    @Override
    public void delete(AllocationEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        // The adapter's statement commits only if setTransactionSuccessful runs; an exception
        // skips that call and endTransaction rolls the delete back.
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfAllocationEntity.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(AllocationEntity item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped a conflicting row.
            long _result = this.__insertionAdapterOfAllocationEntity.insertAndReturnId(item);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(AllocationEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfAllocationEntity.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object updateSuspend(final AllocationEntity entity, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The true flag makes CoroutinesRoom run the callable as a transactional suspend
        // operation; it returns Unit to the continuation once the update commits.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                AllocationDao_Impl.this.__db.beginTransaction();
                try {
                    AllocationDao_Impl.this.__updateAdapterOfAllocationEntity.handle(entity);
                    AllocationDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AllocationDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void upsert(AllocationEntity entity) {
        // Wraps the superclass's upsert steps in one transaction so they commit or roll back
        // together; unlike the other writes, no assertNotSuspendingTransaction call comes first.
        this.__db.beginTransaction();
        try {
            super.upsert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object updateSuspend(final List<? extends AllocationEntity> list, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                AllocationDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple runs the update once per element inside this one transaction,
                    // so one failing element rolls back the whole list.
                    AllocationDao_Impl.this.__updateAdapterOfAllocationEntity.handleMultiple(list);
                    AllocationDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AllocationDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void upsert(List<? extends AllocationEntity> list) {
        this.__db.beginTransaction();
        try {
            super.upsert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(List<? extends AllocationEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each element is deleted by its orderReference; one failure rolls back every deletion
            // in this call.
            this.__deletionAdapterOfAllocationEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(List<? extends AllocationEntity> items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Ids come back in input order, with -1 for each element that OR IGNORE skipped.
            List<Long> _result = this.__insertionAdapterOfAllocationEntity.insertAndReturnIdsList(items);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(List<? extends AllocationEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same per-element update as the suspend list form, but blocking on the caller's
            // thread.
            this.__updateAdapterOfAllocationEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
