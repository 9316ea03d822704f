/*
 * Room DAO that looks up an order's SignatureEntity by orderReference, either as LiveData or as a
 * blocking read.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dalmerio.mc.client.android.db.room.entities.SignatureEntity

@Dao
abstract class SignatureDao : BaseDao<SignatureEntity>() {
    @Query("SELECT * FROM SignatureEntity WHERE orderReference = :orderReference")
    abstract fun getSignature(orderReference: String): LiveData<SignatureEntity>

    /**
     * Returns null when the order has no signature row; if several rows match, the first one is
     * returned.
     */
    @Query("SELECT * FROM SignatureEntity WHERE orderReference = :orderReference")
    abstract fun getSignatureSync(orderReference: String): SignatureEntity?
}
