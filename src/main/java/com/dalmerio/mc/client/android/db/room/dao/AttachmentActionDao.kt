/*
 * A Room DAO for AttachmentActionEntity whose one query returns every row as LiveData that is
 * re-run when the table changes. Writes come from BaseDao.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dalmerio.mc.client.android.db.room.entities.AttachmentActionEntity

@Dao
abstract class AttachmentActionDao : BaseDao<AttachmentActionEntity>() {
    @Query("SELECT * FROM AttachmentActionEntity")
    abstract fun getAllAttachmentsAction(): LiveData<List<AttachmentActionEntity>>
}
