/*
 * Translates field types that SQLite cannot store into text or numbers and back for Room. Lists
 * and maps become Gson JSON, enums become strings, Date becomes epoch milliseconds, and Int lists
 * become comma-separated text. Each write function has a matching read function, and Room picks
 * the pair by parameter and return types, so every stored format must be readable by its partner.
 * The Gson write functions store a null value as the JSON text null, while the other functions
 * pass null through as null.
 */
package com.dalmerio.mc.client.android.db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dalmerio.mc.client.android.config.ClientConfig
import com.dalmerio.mc.client.android.http.model.CustomerLocation
import com.dalmerio.mc.client.android.http.model.DataType
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.http.model.OrderItemStatus
import com.dalmerio.mc.client.android.http.model.OrderKind
import com.dalmerio.mc.client.android.http.model.OrderStatus
import com.dalmerio.mc.client.android.http.model.RoutePointType
import com.dalmerio.mc.client.android.http.model.TimeWindow
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.util.logError
import java.io.Reader
import java.util.Date

object MxTypeConverters {
    /**
     * Gson writes a JSON array, e.g. ["a","b"].
     */
    @TypeConverter
    @JvmStatic
    @JvmName("stringListToString")
    fun listToString(strings: List<String>?) = Gson().toJson(strings)

    @TypeConverter
    @JvmStatic
    fun timeWindowListToString(timeWindows: List<TimeWindow>?): String {
        // stringToTimeWindowList parses with this same date pattern, and a different pattern there
        // would leave stored TimeWindow dates unreadable.
        val gson = GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create()
        return gson.toJson(timeWindows)
    }

    @TypeConverter
    @JvmStatic
    @JvmName("stringToStringList")
    fun stringToList(data: String?) = Gson().fromJson(data, List::class.java) as List<String>?

    @TypeConverter
    @JvmStatic
    fun stringToTimeWindowList(data: String?): List<TimeWindow> {
        val gson = GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create()
        // TypeToken keeps the generic element type, so Gson builds TimeWindow objects instead of
        // generic maps.
        val listType = object : TypeToken<List<TimeWindow>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    @JvmStatic
    fun dataTypeToString(dataType: DataType?) = dataType?.type

    @TypeConverter
    @JvmStatic
    fun stringToDataType(data: String?) = data?.let {
        // valueOf matches the enum constant name and throws IllegalArgumentException for text that
        // names no constant.
        DataType.valueOf(data)
    }

    @TypeConverter
    @JvmStatic
    fun stringToStringsMap(data: String?) = data?.let {
        Gson().fromJson(data, Map::class.java) as Map<String, String>
    }

    @TypeConverter
    @JvmStatic
    fun stringsMapToString(map: Map<String, String>?) = Gson().toJson(map)

    @TypeConverter
    @JvmStatic
    fun customerLocationToString(customerLocation: CustomerLocation?) =
        Gson().toJson(customerLocation)

    @TypeConverter
    @JvmStatic
    fun stringToCustomerLocation(data: String?) = data?.let {
        Gson().fromJson(data, CustomerLocation::class.java)
    }

    @TypeConverter
    @JvmStatic
    fun stringToStringOrderItemStatusMap(data: String?) = data?.let {
        // TypeToken lets Gson turn each map value into an OrderItemStatus constant.
        Gson().fromJson<Map<String, OrderItemStatus>>(data, object : TypeToken<Map<String, OrderItemStatus>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun stringOrderItemStatusMapToString(map: Map<String, OrderItemStatus>?) = Gson().toJson(map)

    @TypeConverter
    @JvmStatic
    @JvmName("orderItemStatusToString")
    fun orderItemStatusToString(orderItemStatus: OrderItemStatus?) = orderItemStatus?.status

    @TypeConverter
    @JvmStatic
    @JvmName("stringToOrderItemStatus")
    fun stringToOrderItemStatus(data: String?) = data?.let {
        OrderItemStatus.valueOf(data)
    }

    @TypeConverter
    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? {
        // Stores epoch milliseconds, e.g. a Date 1.5 s past the epoch becomes 1500.
        return date?.time?.toLong()
    }

    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    @JvmStatic
    fun stringToRoutePointType(data: String?) = data?.let {
        RoutePointType.valueOf(data)
    }

    @TypeConverter
    @JvmStatic
    fun routePointTypeToString(routePointType: RoutePointType?) = routePointType?.name

    /**
     * Parses ClientConfig JSON straight from a Reader, and a null Reader gives null.
     */
    @TypeConverter
    fun readerToClientConfig(data: Reader?): ClientConfig? {
        return data?.let {
            Gson().fromJson(data, ClientConfig::class.java)
        }
    }

    @TypeConverter
    @JvmStatic
    fun stringToUiStatusKtx(data: String?) = data?.let { OrderUiStatus.valueOf(data) }

    @TypeConverter
    @JvmStatic
    fun uiStatusKtxToString(uiStatus: OrderUiStatus?) = uiStatus?.value

    /**
     * e.g. [1, 22, 3] becomes "1,22,3", and an empty list becomes an empty string.
     */
    @TypeConverter
    @JvmStatic
    fun intListToString(ints: List<Int>?) = ints?.joinToString(separator = ",")

    @TypeConverter
    @JvmStatic
    fun stringToIntList(data: String?) = data?.split(",")?.map {
        try {
            it.toInt()
        } catch (e: NumberFormatException) {
            logError("Cannot convert $it to number", "MxTypeConverters", e)
            null
        }
    }?.toList()

    @TypeConverter
    @JvmStatic
    fun orderActionNameToString(orderActionName: OrderActionName?) = orderActionName?.actionName

    @TypeConverter
    @JvmStatic
    fun stringToOrderActionName(data: String?) = data?.let {
        OrderActionName.valueOf(it)
    }

    @TypeConverter
    @JvmStatic
    @JvmName("orderKindToString")
    fun orderKindToString(orderKind: OrderKind?) = orderKind?.value

    @TypeConverter
    @JvmStatic
    @JvmName("stringToOrderKind")
    fun stringToOrderKind(data: String?) = data?.let { OrderKind.valueOf(it) }

    @TypeConverter
    @JvmStatic
    @JvmName("orderStatusToString")
    fun orderStatusToString(orderStatus: OrderStatus?) = orderStatus?.status

    @TypeConverter
    @JvmStatic
    @JvmName("stringToOrderStatus")
    fun stringToOrderStatus(data: String?) = data?.let { OrderStatus.valueOf(it) }

}
