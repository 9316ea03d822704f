/*
 * Declares enum constants named for order screen actions. Unlike the other event enums in this
 * package, it is public rather than internal.
 */
package com.dalmerio.mc.client.android.util.events

enum class OrderScreenEvent {
    OpenOrderScreen,
    ClickCallContact,
    BackToRun,
    ClickItems,
    ClickActualAmount,
    ClickOrderStart,
    ClickSuspendOrder,
    ClickNavigateOrder,
    ClickArrivedOrder,
    ExtendOrderScreen,
    LimitOrderScreen,
    WorkMap,
    ClickOrderInGroup,
    ClickAttachment,
    Click3PControlOrder,
    ClickAdditionalAttribute
}
