package com.dalmerio.mc.client.android.http.model

/**
 * Session error codes the server puts in an error body's `code` (see ErrorResponse). The numbers
 * are the same as the app's own operation statuses for these errors in ErrorParser.
 */
enum class ErrorCode(val code: Int) {
    ACCESS_DENIED(2),
    SESSION_TERMINATED(10),
    SESSION_EXPIRED(11)
}
