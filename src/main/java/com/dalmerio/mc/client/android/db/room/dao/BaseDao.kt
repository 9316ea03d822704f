/*
 * Gives each DAO that extends it generic insert, update, delete and upsert operations for one
 * entity type T. Upsert is built from the other two: it first tries an insert that ignores
 * conflicts, then updates the rows that the insert skipped.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class BaseDao<T> {

    open fun upsert(obj: T) {
        // With IGNORE, insert returns -1 when a row with the same primary key already exists,
        // which is the signal to update instead.
        if (insert(obj) == -1L) {
            update(obj)
        }
    }

    open fun upsert(objects: List<T>) {
        val insertResult = insert(objects)

        val updateList = arrayListOf<T>()
        // Insert results line up by index with the input list, e.g. results [5, -1, 7] send only
        // objects[1] to update.
        insertResult.forEachIndexed { index, l ->
            if (l == -1L) {
                updateList.add(objects[index])
            }
        }

        if (updateList.isNotEmpty()) {
            update(updateList)
        }
    }

    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(obj: T)

    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(objects: List<T>)

    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateSuspend(obj: T)

    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateSuspend(objects: List<T>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(objects: List<T>): List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: T): Long

    @Delete
    abstract fun delete(obj: T)

    @Delete
    abstract fun delete(objects: List<T>)

}
