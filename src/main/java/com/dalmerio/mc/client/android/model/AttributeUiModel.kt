/*
 * Pairs a localized attribute with its active flag; isError alone is mutable and defaults to
 * false.
 */
package com.dalmerio.mc.client.android.model

import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute.LocalizedAttribute

data class AttributeUiModel(
    val attribute: LocalizedAttribute,
    val isActive: Boolean,
    var isError: Boolean = false
)
