/*
 * Websocket log message holding a type, a date string and a token.
 */
package com.dalmerio.mc.client.android.service.websocket.messages

data class WebSocketLogMessage(
    val type: String,
    val date: String,
    val token: String
)
