/*
 * Wraps an attribute entity with a title chosen by the device language's display name. It uses the
 * ru, es or fr title when that language matches and the title is non-null, and the en title
 * otherwise.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute

import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity
import java.util.Locale

data class LocalizedAttribute(
    val entity: AttributeEntity
) {
    val localizedTitle: String?
        get() = when (Locale.getDefault().displayLanguage.lowercase(Locale.getDefault())) {
            "русский" -> entity.title.ru
            "español" -> entity.title.es
            "français" -> entity.title.fr
            else -> null
        } ?: entity.title.en

    override fun toString() = "LocalizedAttributeEntity(entity=$entity)"
}
