/*
 * Turns an order action record into a single flat JSON object. The entity's serialized fields go
 * at the top level, beside "attributes" and "items" entries.
 */
package com.dalmerio.mc.client.android.http.json

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dalmerio.mc.client.android.db.room.records.OrderActionRecord

import java.lang.reflect.Type

class OrderActionRecordSerializer : JsonSerializer<OrderActionRecord> {
    override fun serialize(
        src: OrderActionRecord,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        context.serialize(src.orderActionEntity).let {
            // Entity fields are copied first, so an entity field named attributes or items is
            // replaced by the later add calls.
            it.asJsonObject.entrySet().forEach { entry -> add(entry.key, entry.value) }
        }
        add("attributes", context.serialize(src.attributes))
        add("items", context.serialize(src.itemEntities))
    }
}
