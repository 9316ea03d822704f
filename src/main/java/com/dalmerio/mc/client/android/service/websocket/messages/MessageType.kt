package com.dalmerio.mc.client.android.service.websocket.messages

/**
 * The "type" field of the JSON messages on the web socket. AUTH is sent by the app; the others come
 * from the server.
 */
enum class MessageType(val type: String) {
    AUTH("AUTH"),
    SCHEDULE("SCHEDULE"),
    ATTACH_REQUEST("ATTACH_REQUEST"),
    TERMINATED_MESSAGE("TERMINATED_MESSAGE"),
    LOG_REQUEST_MESSAGE("LOG_REQUEST_MESSAGE")
}
