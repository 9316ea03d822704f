/*
 * Stateless Filter subtype, so every use shares one singleton instance.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails

object NoFilter : Filter()
