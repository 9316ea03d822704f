package com.dalmerio.mc.client.android.http.model

import android.text.InputType

/**
 * Attribute value kinds. `type` is what MxTypeConverters stores and reads back with valueOf, so it
 * equals the constant name.
 */
enum class DataType(val type: String) {
    STRING("STRING"),
    MULTISTRING("MULTISTRING"),
    BOOLEAN("BOOLEAN"),
    DATETIME("DATETIME");

    /**
     * Keyboard for the plain string row; MULTISTRING allows line breaks.
     */
    fun toInputType(): Int = if (this == MULTISTRING) {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    } else {
        InputType.TYPE_CLASS_TEXT
    }
}
