/*
 * Converts a server attribute into a database entity tied to an order, filling in defaults for
 * fields the server may leave null.
 */
package com.dalmerio.mc.client.android.http.model

import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity
import com.dalmerio.mc.client.android.db.room.entities.LocalizeStringEntity

data class Attribute(
    val name: String,
    val title: LocalizeStringEntity?,
    val required: Boolean,
    val readOnly: Boolean,
    val visible: Boolean,
    val editable: Boolean,
    val pdaRequired: Boolean,
    val order: Long,
    val dataType: DataType?,
    val value: String?
) {
    /**
     * A null title becomes LocalizeStringEntity.invoke(), a null dataType STRING, and a null value
     * an empty string. Visible and editable map to pdaVisible and pdaEditable, and required and
     * readOnly are not stored.
     */
    fun toEntity(orderReference: String) = AttributeEntity(
        orderReference = orderReference,
        name = name,
        title = this.title ?: LocalizeStringEntity.invoke(),
        pdaVisible = visible,
        pdaEditable = editable,
        pdaRequired = pdaRequired,
        order = order,
        dataType = dataType ?: DataType.STRING,
        value = value ?: ""
    )
}
