/*
 * Lists the four states a FilterSection can be keyed by.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails

enum class FilterType {
    WAITING, SUSPENDED, CANCELLED, COMPLETED
}
