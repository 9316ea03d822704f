/*
 * Runs Room queries over AttachmentEntity, looking rows up by order reference, file name or visual
 * name. The by-order queries return LiveData that is re-run when the table changes, while the Sync
 * queries return their result directly.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity

@Dao
abstract class AttachmentDao : BaseDao<AttachmentEntity>() {
    @Query("SELECT * FROM AttachmentEntity WHERE orderReference = :orderReference")
    abstract fun getAttachments(orderReference: String): LiveData<List<AttachmentEntity>>

    /**
     * Because the count is observed as LiveData, it updates as attachments for the order are added
     * or removed.
     */
    @Query("SELECT COUNT(*) FROM AttachmentEntity WHERE orderReference = :orderReference")
    abstract fun getAttachmentsSize(orderReference: String): LiveData<Int>

    /**
     * The name column holds the photo's file path. Returns null when no row has it.
     */
    @Query("SELECT * FROM AttachmentEntity WHERE name = :name")
    abstract fun getAttachmentSync(name: String): AttachmentEntity?

    @Query("SELECT * FROM AttachmentEntity WHERE visualName = :visualName")
    abstract fun getAttachmentByVisualNameSync(visualName: String): AttachmentEntity
}
