package com.dalmerio.mc.client.android.connection

import com.dalmerio.mc.client.android.service.websocket.messages.WebSocketAttachMessage
import io.reactivex.subjects.PublishSubject

/**
 * A class to hold the publish subject for passing the latest WebSocketAttachMessage processed
 */
class AttachMessageSubject {
    /**
     * PublishSubject delivers only to current subscribers, so late subscribers miss earlier
     * messages.
     */
    val attachMessages: PublishSubject<WebSocketAttachMessage> = PublishSubject.create()
}
