/*
 * Room DAO that reads TelemetryRecord rows, either the whole table or only the rows stamped at or
 * before a cutoff.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.dalmerio.mc.client.android.http.model.TelemetryRecord

@Dao
abstract class TelemetryDao : BaseDao<TelemetryRecord>() {
    @Query("SELECT * FROM TelemetryRecord")
    abstract fun getAll(): List<TelemetryRecord>

    @Query("SELECT * FROM TelemetryRecord")
    abstract fun getAllSync(): List<TelemetryRecord>

    /**
     * The bound is inclusive: a row whose timestamp equals date is returned.
     */
    @Query("SELECT * FROM TelemetryRecord WHERE timestamp <= :date")
    abstract fun getTelemetryBeforeDateSync(date: Long): List<TelemetryRecord>
}
