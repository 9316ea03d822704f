/*
 * Websocket auth message with a token; the type defaults to MessageType.AUTH.type.
 */
package com.dalmerio.mc.client.android.service.websocket.messages

data class WebSocketAuthMessage(
    val token: String,
    val type: String = MessageType.AUTH.type
)
