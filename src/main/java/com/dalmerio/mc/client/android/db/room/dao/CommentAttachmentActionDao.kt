/*
 * Room DAO for CommentAttachmentActionEntity that adds, to BaseDao, a LiveData of every row, which
 * Room re-queries and re-emits whenever that table changes.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dalmerio.mc.client.android.db.room.entities.CommentAttachmentActionEntity

@Dao
abstract class CommentAttachmentActionDao : BaseDao<CommentAttachmentActionEntity>() {
    @Query("SELECT * FROM CommentAttachmentActionEntity")
    abstract fun getAllComments(): LiveData<List<CommentAttachmentActionEntity>>
}
