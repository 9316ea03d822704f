/*
 * Sealed root of the filter values that FilterView reports and selectSection receives.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails

sealed class Filter
