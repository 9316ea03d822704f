package com.dalmerio.mc.client.android.http.model

/**
 * `status` is what the converters and DAOs store and read back with valueOf, so it equals the
 * constant name.
 */
enum class OrderItemStatus(val status: String) {
    NOT_CHECKED("NOT_CHECKED"),
    CHECKED("CHECKED"),
    PARTIALLY_CHECKED("PARTIALLY_CHECKED"),
    ADDED_BY_DRIVER("ADDED_BY_DRIVER")
}
