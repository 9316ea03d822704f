/*
 * Room entity for one named attribute of an order, keyed by order reference plus name and deleted
 * with its order through a cascading foreign key.
 */
package com.dalmerio.mc.client.android.db.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import com.dalmerio.mc.client.android.http.model.DataType

@Entity(primaryKeys = ["orderReference", "name"], foreignKeys = [
    ForeignKey(
        entity = OrderEntity::class,
        parentColumns = ["reference"],
        childColumns = ["orderReference"],
        onDelete = ForeignKey.CASCADE,
    )
])
data class AttributeEntity(
    var orderReference: String,
    val name: String,
    val title: LocalizeStringEntity,
    val pdaVisible: Boolean,
    val pdaEditable: Boolean,
    val pdaRequired: Boolean,
    val order: Long,
    val dataType: DataType,
    var value : String?
){
    /**
     * Declared outside the constructor, id is not part of equals, hashCode or copy and starts at
     * 0, yet Room still stores it as a column.
     */
    var id: Int = 0
}
