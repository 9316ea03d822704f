/*
 * Declares internal enum constants for order editing actions such as signature and cost.
 */
package com.dalmerio.mc.client.android.util.events

internal enum class OrderEditEvent {
    EditActualCost, ClickSignature, ClickDeliveredOrder, ClickAdditionalAttribute,
    ClickAttachment
}
