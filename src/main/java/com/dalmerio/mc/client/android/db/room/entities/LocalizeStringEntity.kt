/*
 * Holds a title in four languages; building it through the companion's invoke turns a missing
 * English text into an empty string and logs a warning.
 */
package com.dalmerio.mc.client.android.db.room.entities

import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.logWarning

data class LocalizeStringEntity(
    val en: String?,
    val ru: String?,
    val es: String?,
    val fr: String?
){
    companion object{
        private fun sendErrorLog(): String {
            "Attribute has no default title!".logWarning(logTag(this))
            return ""
        }
        /**
         * A call with all four values reaches the constructor and skips this check, while
         * LocalizeStringEntity(ru = "x") lands here and gives en = "".
         */
        operator fun invoke (en: String? = null, ru: String? = null, es: String? = null, fr: String? = null): LocalizeStringEntity  {
            return LocalizeStringEntity(en = en ?: LocalizeStringEntity.sendErrorLog(), ru, es, fr)
        }
    }
}
