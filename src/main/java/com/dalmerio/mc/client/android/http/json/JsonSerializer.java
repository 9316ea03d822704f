/*
 * Builds Gson instances that route Date and OrderActionRecord values through the DateSerializer
 * and OrderActionRecordSerializer adapters instead of Gson's reflective defaults.
 */
package com.dalmerio.mc.client.android.http.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dalmerio.mc.client.android.db.room.records.OrderActionRecord;

import java.util.Date;

public class JsonSerializer {

	private static GsonBuilder gsonBuilder;
	private final Gson gson = createGson();

	/**
	 * Each call returns a new Gson. registerTypeAdapter matches only the exact registered type, so
	 * subclasses of Date or OrderActionRecord do not reach these adapters.
	 */
	public static Gson createGson() {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(new TypeToken<Date>() {
		}.getType(), new DateSerializer());
		builder.registerTypeAdapter(new TypeToken<OrderActionRecord>() {
		}.getType(), new OrderActionRecordSerializer());
		return builder.create();
	}

}
