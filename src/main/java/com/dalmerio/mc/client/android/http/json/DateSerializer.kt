package com.dalmerio.mc.client.android.http.json

import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dalmerio.mc.client.android.util.toIsoString

import java.lang.reflect.Type
import java.util.Date

class DateSerializer : JsonSerializer<Date> {
    /**
     * Dates are written as the string from toIsoString, not as Gson's default date format.
     */
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext) =
        context.serialize(src.toIsoString())!!
}
