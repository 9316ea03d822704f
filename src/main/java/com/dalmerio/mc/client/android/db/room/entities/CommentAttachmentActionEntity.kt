/*
 * Room entity for an attachment comment; order reference, name and comment together form the key.
 */
package com.dalmerio.mc.client.android.db.room.entities

import androidx.room.Entity

@Entity(primaryKeys = ["orderReference", "name", "comment"])
data class CommentAttachmentActionEntity(
    val orderReference: String,
    val name: String,
    val comment: String
)
