/*
 * Order statuses whose value equals the constant name, with derived flags grouping them into
 * terminal, inactive and on-route sets.
 */
package com.dalmerio.mc.client.android.model

import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterType

enum class OrderUiStatus(val value: String) {
    NEW("NEW"),
    UPDATED("UPDATED"),
    RECEIVED("RECEIVED"),
    ACCEPTED("ACCEPTED"),
    DRIVING("DRIVING"),
    ARRIVED("ARRIVED"),
    IN_PROGRESS("IN_PROGRESS"),
    CANCELLED("CANCELLED"),
    SUSPENDED("SUSPENDED"),
    COMPLETED("COMPLETED");

    val isTerminal get() = this == CANCELLED || this == COMPLETED
    val isNotTerminal get() = !isTerminal
    val isActive get() = !isInactive
    /**
     * SUSPENDED is inactive but not terminal, so it has both isActive false and isNotTerminal
     * true.
     */
    val isInactive get() = isTerminal || this == SUSPENDED
    val isOnRoute get() = this == DRIVING || this == IN_PROGRESS || this == ARRIVED || this == UPDATED

    /**
     * Every status other than CANCELLED, SUSPENDED and COMPLETED, for example NEW or DRIVING, maps
     * to WAITING.
     */
    fun toRunDetailsStatus() = when(this) {
        CANCELLED -> FilterType.CANCELLED
        SUSPENDED -> FilterType.SUSPENDED
        COMPLETED -> FilterType.COMPLETED
        else -> FilterType.WAITING
    }
}
