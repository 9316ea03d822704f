/*
 * Two failure kinds with no extra data: an order failure and a run failure.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation

enum class FailType {
    ORDER_FAIL, RUN_FAIL
}
