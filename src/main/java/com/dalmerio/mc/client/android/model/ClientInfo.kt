/*
 * Derives display data: having a phone picks the phone icon, and hasContact is true when either
 * name or phone is present.
 */
package com.dalmerio.mc.client.android.model

import com.dalmerio.maxunits.maximus_scs.R

data class ClientInfo(
    val name: String? = null,
    val phone: String? = null
) {
    val icon = if (phone != null) R.drawable.ic_contact_phone else R.drawable.ic_baseline_account_circle_no_phone
    val hasContact = name != null || phone != null
}
