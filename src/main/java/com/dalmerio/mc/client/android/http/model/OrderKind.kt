package com.dalmerio.mc.client.android.http.model

/**
 * `value` is what the converters and DAOs store and read back with valueOf, so it equals the
 * constant name.
 */
enum class OrderKind(val value: String) {
    DROP("DROP"),
    COLLECTION("COLLECTION")
}
