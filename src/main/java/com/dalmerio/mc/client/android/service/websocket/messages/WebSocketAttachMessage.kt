/*
 * Websocket attach message carrying a type plus driver, order and attach references.
 */
package com.dalmerio.mc.client.android.service.websocket.messages

data class WebSocketAttachMessage(
    val type: String,
    val driverReference: String,
    val orderReference: String,
    val attachReference: String
)
