/*
 * Maps a row of attach_actions: one named action per order, with its comment, date, thumbnail file
 * and upload flag.
 */
package com.dalmerio.mc.client.android.db.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.util.Date

/**
 * The key (orderReference, name) allows one action of each name per order.
 */
@Entity(
    tableName = "attach_actions",
    primaryKeys = ["orderReference", "name"],
    indices = [Index("orderReference")]
)
data class AttachmentActionEntity(
    var orderReference: String,
    val name: String,
    val visualName: String?,
    var isThumbUploaded: Boolean?,
    val comment: String?,
    val date: Date?,
    @ColumnInfo(defaultValue = "null")
    val thumbFileName: String?
)
