/*
 * Room DAO for AttributeEntity that adds, to the inherited BaseDao writes, one blocking read of
 * the whole unfiltered table.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity

@Dao
abstract class AttributeDao : BaseDao<AttributeEntity>() {
    @Query("SELECT * FROM AttributeEntity")
    abstract fun getAllAttributesSync(): List<AttributeEntity>
}
