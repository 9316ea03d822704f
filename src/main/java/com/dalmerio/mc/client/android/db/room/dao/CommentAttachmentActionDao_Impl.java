/*
 * Stores and reads CommentAttachmentActionEntity rows, with deletes and updates keyed by the name
 * column. Three adapters built in the constructor bind orderReference, name and comment, in that
 * order, and are reused by every write. Each write runs in its own transaction on __db and commits
 * only if nothing throws. Reads are exposed only as LiveData, which the invalidation tracker
 * refreshes whenever the table changes.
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

import com.dalmerio.mc.client.android.db.room.entities.CommentAttachmentActionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CommentAttachmentActionDao_Impl extends CommentAttachmentActionDao {
  /**
   * Database the adapters bind to; it owns the transactions and the invalidation tracker that
   * getAllComments relies on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommentAttachmentActionEntity> __insertionAdapterOfCommentAttachmentActionEntity;

  private final EntityDeletionOrUpdateAdapter<CommentAttachmentActionEntity> __deletionAdapterOfCommentAttachmentActionEntity;

  private final EntityDeletionOrUpdateAdapter<CommentAttachmentActionEntity> __updateAdapterOfCommentAttachmentActionEntity;

  public CommentAttachmentActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentAttachmentActionEntity = new EntityInsertionAdapter<CommentAttachmentActionEntity>(__db) {
      @Override
      public String createQuery() {
        // No key column is written, so the id returned by an insert is the SQLite rowid. OR IGNORE
        // turns a constraint conflict into a skipped row.
        return "INSERT OR IGNORE INTO `CommentAttachmentActionEntity` (`orderReference`,`name`,`comment`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentAttachmentActionEntity value) {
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
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
      }
    };
    this.__deletionAdapterOfCommentAttachmentActionEntity = new EntityDeletionOrUpdateAdapter<CommentAttachmentActionEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by name. A null name binds NULL, and name = NULL matches no row in SQL,
        // so nothing is deleted.
        return "DELETE FROM `CommentAttachmentActionEntity` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentAttachmentActionEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    this.__updateAdapterOfCommentAttachmentActionEntity = new EntityDeletionOrUpdateAdapter<CommentAttachmentActionEntity>(__db) {
      @Override
      public String createQuery() {
        // Name appears in both SET and WHERE with the same value, so this statement can change
        // only orderReference and comment, never the name.
        return "UPDATE OR ABORT `CommentAttachmentActionEntity` SET `orderReference` = ?,`name` = ?,`comment` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentAttachmentActionEntity value) {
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
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        // Parameter 4 is the WHERE key; as with the delete, a null name updates nothing.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
  }

  /**
   * The query runs on a background executor while the LiveData is active, and it runs again after
   * each change to CommentAttachmentActionEntity. The false argument means the query is not
   * wrapped in a transaction.
   */
  @Override
  public LiveData<List<CommentAttachmentActionEntity>> getAllComments() {
    final String _sql = "SELECT * FROM CommentAttachmentActionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"CommentAttachmentActionEntity"}, false, new Callable<List<CommentAttachmentActionEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CommentAttachmentActionEntity> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, keeping the statement for the
        // next invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderReference = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReference");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          // An empty table yields an empty list, which the LiveData emits in place of null.
          final List<CommentAttachmentActionEntity> _result = new ArrayList<CommentAttachmentActionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommentAttachmentActionEntity _item;
            final String _tmpOrderReference;
            _tmpOrderReference = _cursor.getString(_cursorIndexOfOrderReference);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            _item = new CommentAttachmentActionEntity(_tmpOrderReference,_tmpName,_tmpComment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Deletes by name in its own transaction; if the adapter throws, the commit is skipped and the
   * delete rolls back.
   */
  @Override
  public void delete(final CommentAttachmentActionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommentAttachmentActionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the rowid of the new row, or -1 when OR IGNORE skipped it.
   */
  @Override
  public long insert(final CommentAttachmentActionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCommentAttachmentActionEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single update keyed by name; a name with no matching row changes nothing.
   */
  @Override
  public void update(final CommentAttachmentActionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCommentAttachmentActionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspends the caller while Room's transaction executor runs the update inside its own
   * transaction.
   */
  @Override
  public Object updateSuspend(final CommentAttachmentActionEntity entity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCommentAttachmentActionEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Wraps the base class's upsert in one transaction, so its writes commit or roll back together.
   */
  @Override
  public void upsert(final CommentAttachmentActionEntity commentAction) {
    __db.beginTransaction();
    try {
      super.upsert(commentAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch suspend update: all entities are handled in one transaction, so a failure on any one of
   * them undoes the others.
   */
  @Override
  public Object updateSuspend(final List<? extends CommentAttachmentActionEntity> entity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCommentAttachmentActionEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * List form of upsert; the base implementation's writes for every entity share one transaction.
   */
  @Override
  public void upsert(final List<? extends CommentAttachmentActionEntity> commentAction) {
    __db.beginTransaction();
    try {
      super.upsert(commentAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by name in one transaction; entities with a null name delete nothing.
   */
  @Override
  public void delete(final List<? extends CommentAttachmentActionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommentAttachmentActionEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one rowid per entity in list order, with -1 for each row OR IGNORE skipped.
   */
  @Override
  public List<Long> insert(final List<? extends CommentAttachmentActionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCommentAttachmentActionEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch update by name in one transaction; unmatched names are left alone.
   */
  @Override
  public void update(final List<? extends CommentAttachmentActionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCommentAttachmentActionEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
