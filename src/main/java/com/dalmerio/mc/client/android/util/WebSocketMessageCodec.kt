/*
 * Converts WebSocket text frames to and from Gson message classes, using a new Gson for each call.
 */
package com.dalmerio.mc.client.android.util

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.dalmerio.mc.client.android.service.websocket.messages.MessageType
import com.dalmerio.mc.client.android.service.websocket.messages.WebSocketAttachMessage
import com.dalmerio.mc.client.android.service.websocket.messages.WebSocketAuthMessage
import com.dalmerio.mc.client.android.service.websocket.messages.WebSocketLogMessage

class WebSocketMessageCodec {

    fun parseAttachMessage(text: String): WebSocketAttachMessage =
        Gson().fromJson(text, WebSocketAttachMessage::class.java)

    fun toAuthJson(authToken: String): String = Gson().toJson(
        WebSocketAuthMessage(authToken)
    )

    fun parseLogMessage(text: String): WebSocketLogMessage =
        Gson().fromJson(text, WebSocketLogMessage::class.java)

    /**
     * Re-parses the text for each enum value and returns the first whose type matches the "type"
     * field, or null. Text that is not a JSON object throws.
     */
    fun getMessageType(text: String): MessageType? =
        MessageType.values().firstOrNull { it.type == JsonParser.parseString(text).asJsonObject["type"].asString }
}
