/*
 * Implements the SignatureDao data-access contract for SignatureEntity rows on a Room database.
 * The constructor builds three reusable statement adapters: insert-or-ignore, delete by
 * orderReference, and update keyed on orderReference. Every write method wraps one adapter call,
 * or the superclass upsert, in a begin/setSuccessful/end transaction on the shared __db. Reads
 * select by orderReference and map only the first row to a SignatureEntity, either once on the
 * caller's thread or as LiveData that re-queries when the SignatureEntity table changes. The
 * suspend variants hand the same update work to CoroutinesRoom, which resumes the given
 * Continuation.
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

import com.dalmerio.mc.client.android.db.room.entities.SignatureEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class SignatureDao_Impl extends SignatureDao {
  /**
   * Database shared by all adapters and queries; every transaction in this class begins and ends
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by the single and list insert methods.
   */
  private final EntityInsertionAdapter<SignatureEntity> __insertionAdapterOfSignatureEntity;

  /**
   * Deletes match rows only by the entity's orderReference; the other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SignatureEntity> __deletionAdapterOfSignatureEntity;

  /**
   * Shared by the blocking and suspending update methods so that both bind parameters the same
   * way.
   */
  private final EntityDeletionOrUpdateAdapter<SignatureEntity> __updateAdapterOfSignatureEntity;

  /**
   * All three adapters must exist before any DAO method runs, since each method reads its adapter
   * field without a null check.
   */
  public SignatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSignatureEntity = new EntityInsertionAdapter<SignatureEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting insert a silent no-op; the id returned for that entity is
        // then -1, not an existing row id.
        return "INSERT OR IGNORE INTO `SignatureEntity` (`signatureName`,`signatureTime`,`signatureBase64`,`orderReference`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SignatureEntity value) {
        // Each column binds NULL when the getter returns null, because binding a null String would
        // fail; placeholder indexes 1 to 4 follow the column order in the INSERT text.
        if (value.getSignatureName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSignatureName());
        }
        if (value.getSignatureTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSignatureTime());
        }
        if (value.getSignatureBase64() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSignatureBase64());
        }
        if (value.getOrderReference() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getOrderReference());
        }
      }
    };
    this.__deletionAdapterOfSignatureEntity = new EntityDeletionOrUpdateAdapter<SignatureEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SignatureEntity` WHERE `orderReference` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SignatureEntity value) {
        // A null orderReference binds NULL, and SQL `=` never matches NULL, so such an entity
        // deletes nothing.
        if (value.getOrderReference() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOrderReference());
        }
      }
    };
    this.__updateAdapterOfSignatureEntity = new EntityDeletionOrUpdateAdapter<SignatureEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT rolls back only this statement on a constraint conflict, and the resulting
        // exception then skips setTransactionSuccessful in the caller.
        return "UPDATE OR ABORT `SignatureEntity` SET `signatureName` = ?,`signatureTime` = ?,`signatureBase64` = ?,`orderReference` = ? WHERE `orderReference` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SignatureEntity value) {
        if (value.getSignatureName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSignatureName());
        }
        if (value.getSignatureTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSignatureTime());
        }
        if (value.getSignatureBase64() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSignatureBase64());
        }
        // The orderReference is bound twice, to the SET value (4) and the WHERE key (5). An entity
        // therefore updates the row that already has its reference, and it cannot move a row to a
        // new reference.
        if (value.getOrderReference() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getOrderReference());
        }
        if (value.getOrderReference() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getOrderReference());
        }
      }
    };
  }

  @Override
  public LiveData<SignatureEntity> getSignature(String orderReference) {
    final String _sql = "SELECT * FROM SignatureEntity WHERE orderReference = ?";
    // The acquired query is held by the LiveData callable for its whole life, so it is released in
    // finalize rather than after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderReference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderReference);
    }
    // createLiveData runs the callable whenever the SignatureEntity table is invalidated. Writes
    // through the adapters above therefore push a fresh value to observers, and false means the
    // read does not use a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SignatureEntity"}, false, new Callable<SignatureEntity>() {
      @Override
      public SignatureEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the mapping still works when SELECT * returns
          // the columns in a different order, and it throws if a column is missing.
          final int _cursorIndexOfSignatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureName");
          final int _cursorIndexOfSignatureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTime");
          final int _cursorIndexOfSignatureBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureBase64");
          final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
          final SignatureEntity _result;
          // Only the first row is read. No match yields null, which observers receive as the
          // value.
          if(_cursor.moveToFirst()) {
            final String _tmpSignatureName = _cursor.getString(_cursorIndexOfSignatureName);
            final String _tmpSignatureTime = _cursor.getString(_cursorIndexOfSignatureTime);
            final String _tmpSignatureBase64 = _cursor.getString(_cursorIndexOfSignatureBase64);
            final String _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
            _result = new SignatureEntity(_tmpSignatureName,_tmpSignatureTime,_tmpSignatureBase64,_tmpOrderReference);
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
        // Releases the pooled query when the callable is garbage-collected, because the same
        // statement is reused on every re-query.
        _statement.release();
      }
    });
  }

  @Override
  public SignatureEntity getSignatureSync(String orderReference) {
    final String _sql = "SELECT * FROM SignatureEntity WHERE orderReference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderReference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderReference);
    }
    // Throws when called inside a suspending transaction, where a blocking query on this thread
    // could deadlock with that transaction's dispatcher.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSignatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureName");
      final int _cursorIndexOfSignatureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTime");
      final int _cursorIndexOfSignatureBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureBase64");
      final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
      final SignatureEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpSignatureName = _cursor.getString(_cursorIndexOfSignatureName);
        final String _tmpSignatureTime = _cursor.getString(_cursorIndexOfSignatureTime);
        final String _tmpSignatureBase64 = _cursor.getString(_cursorIndexOfSignatureBase64);
        final String _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
        _result = new SignatureEntity(_tmpSignatureName,_tmpSignatureTime,_tmpSignatureBase64,_tmpOrderReference);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, because here the statement serves one query only.
      _statement.release();
    }
  }

  @Override
  public void delete(final SignatureEntity signatureEntityParam) {
    __db.assertNotSuspendingTransaction();
    // Running the delete in a transaction groups its change into one commit. endTransaction in
    // finally rolls it back when handle throws, because setTransactionSuccessful is then skipped.
    __db.beginTransaction();
    try {
      __deletionAdapterOfSignatureEntity.handle(signatureEntityParam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SignatureEntity signatureEntityParam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new rowid, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfSignatureEntity.insertAndReturnId(signatureEntityParam);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SignatureEntity signatureEntityParam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSignatureEntity.handle(signatureEntityParam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final SignatureEntity entity, Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the callable on the transaction dispatcher and
    // suspend the caller until it finishes. The returned Object is the coroutine result or a
    // suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSignatureEntity.handle(entity);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the Kotlin caller's suspend function completes with.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void upsert(final SignatureEntity obj) {
    // Whatever the superclass upsert does with other DAO methods runs inside this single
    // transaction, so a failure part-way leaves no partial change.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final List<? extends SignatureEntity> entities,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple applies the update to each entity in turn inside one transaction. An
          // exception on any element rolls back the earlier ones too.
          __updateAdapterOfSignatureEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void upsert(final List<? extends SignatureEntity> obj) {
    __db.beginTransaction();
    try {
      // The whole list is handled by the superclass inside one transaction, so an empty list
      // commits nothing.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SignatureEntity> signatureEntityParam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its orderReference; entities sharing a reference cause only the
      // first to remove the row.
      __deletionAdapterOfSignatureEntity.handleMultiple(signatureEntityParam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends SignatureEntity> signatureEntityParam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids keep the input order, with -1 at each position whose insert was ignored. For
      // example, inserting [a, a] with the same orderReference can give [n, -1].
      List<Long> _result = __insertionAdapterOfSignatureEntity.insertAndReturnIdsList(signatureEntityParam);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends SignatureEntity> signatureEntityParam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates commit together or not at all, because the transaction ends in finally
      // whatever happens in handleMultiple.
      __updateAdapterOfSignatureEntity.handleMultiple(signatureEntityParam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
