/*
 * Room entity for an attachment of an order; toAction copies its fields into an
 * AttachmentActionEntity.
 */
package com.dalmerio.mc.client.android.db.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Deleting the parent OrderEntity row cascades here, so its attachment rows go with it.
 */
@Entity(foreignKeys = [
    ForeignKey(
        entity = OrderEntity::class,
        parentColumns = ["reference"],
        childColumns = ["orderReference"],
        onDelete = ForeignKey.CASCADE
    ),
])
data class AttachmentEntity(
    @PrimaryKey
    var orderReference: String,
    val name: String,
    val visualName: String?,
    var isThumbUploaded: Boolean?,
    val comment: String?,
    val date: Date?,
    val thumbFileName: String?
) {
    /**
     * Arguments are passed by position, so they must keep matching the order of
     * AttachmentActionEntity's constructor.
     */
    fun toAction(): AttachmentActionEntity = AttachmentActionEntity(
        orderReference,
        name,
        visualName,
        isThumbUploaded,
        comment,
        date,
        thumbFileName
    )
}
