/*
 * Declares internal enum constants for opening the attachments screen and its click actions.
 */
package com.dalmerio.mc.client.android.util.events

internal enum class AttachmentsEvent {
    OpenAttachmentsScreen,
    ClickAttachmentsBack,
    ClickAddAttachment,
    ClickRemoveAttachment,
    ClickDoneAttachment
}
