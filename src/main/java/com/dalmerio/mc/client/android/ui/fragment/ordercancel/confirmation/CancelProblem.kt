/*
 * Three values naming kinds of problem reported when confirming an order cancellation.
 */
package com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation

enum class CancelProblem {
    FAIL_ORDER,

    ATTACHMENT,

    FAIL_ITEM
}
