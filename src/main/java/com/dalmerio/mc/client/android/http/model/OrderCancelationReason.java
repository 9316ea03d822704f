/*
 * Pairs a reason id with its display title, read from JSON by Gson and serializable along with the
 * Account that lists it.
 */
package com.dalmerio.mc.client.android.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderCancelationReason implements Serializable {
	@SerializedName("id")
	private String id;

	@SerializedName("title")
	private String title;

	public String getId() {
		return this.id;
	}

	public String getTitle() {
		return this.title;
	}
}
