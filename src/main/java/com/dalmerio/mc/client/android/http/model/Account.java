/*
 * Holds the account part of a session reply as Gson fills it: identity strings, lifecycle actions,
 * cancel and item-fail reason lists, and a flat string-to-string config map. Most getters read one
 * fixed config key and return it in one of three forms: raw, parsed with Boolean.valueOf or
 * Integer.parseInt, or passed through String.valueOf. Callers thus get typed settings without
 * touching the map. An absent key yields null, false or the text "null", depending on which form a
 * getter uses.
 */
package com.dalmerio.mc.client.android.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Account implements Serializable {

	@SerializedName("reference")
	private String reference;

	@SerializedName("name")
	private String name;

	@SerializedName("globalId")
	private String globalId;

	/**
	 * The collections start empty, so when the JSON omits them the getters return an empty
	 * collection instead of null.
	 */
	@SerializedName("lifeCycle")
	private final List<LifecycleActionRecord> lifeCycle = new ArrayList<>();

	/**
	 * Every setting arrives as a string in this map; the getters look up fixed keys, and a key the
	 * server did not send reads as null.
	 */
	@SerializedName("config")
	private final Map<String, String> config = new HashMap<>();

	@SerializedName("cancelReasons")
	private final List<OrderCancelationReason> cancelReasons = new ArrayList<>();

	@SerializedName("orderItemFailReasons")
	private final List<OrderCancelationReason> orderItemFailReasons = new ArrayList<>();

	/**
	 * Boolean.valueOf is true only for "true" in any letter case; a missing key, "1" or "yes" all
	 * give false, and the same holds for every Boolean getter below except the checkbox flag.
	 */
	public Boolean getAllowDriverToAddItems() {
		return Boolean.valueOf(config.get("allowDriverToAddOrderItems"));
	}

	public Boolean getAllowDriverToEditItems() {
		return Boolean.valueOf(config.get("allowDriverToEditOrderItems"));
	}

	public Boolean getAllowToPassInArbitraryOrder() {
		return Boolean.valueOf(config.get("mobile.maxunites.allow.to.pass.in.arbitrary.order"));
	}

	public Boolean getAllowToPassSeveralRuns() {
		return Boolean.valueOf(config.get("mobile.maxunites.allow.to.pass.several.runs"));
	}

	public String getAttachmentQuality() {
		// Returned as the raw string, or null when the key is absent; any parsing is left to the
		// caller.
		return config.get("attachmentImageQuality");
	}

	public String getAttachmentUploadType() {
		return config.get("attachmentUploadMode");
	}

	public String getBlockCompletingWithoutSignature() {
		return config.get("blockCompletingWithoutSignature");
	}

	/**
	 * Returns the backing list itself, typed as Iterable, not a copy.
	 */
	public Iterable<? extends OrderCancelationReason> getCancelReasons() {
		return this.cancelReasons;
	}

	public String getCapacityDecimalPrecision() {
		return config.get("capacity.decimalPrecision");
	}

	public String getCapacityEnabled() {
		return config.get("enableCapacityConstraint");
	}

	public String getCapacityLabel() {
		return config.get("capacity.label");
	}

	public String getCapacityUnits() {
		return config.get("capacity.units");
	}

	public String getCurrencySign() {
		return config.get("currencySign");
	}

	public Boolean getCustomerLocationVerification() {
		return Boolean.valueOf(config.get("isCustomerLocationVerification"));
	}

	public String getDefaultTimeZone() {
		// String.valueOf receives the map value as an Object, so an absent key yields the
		// four-character text "null", never a null reference. The distance unit, map key and map
		// provider getters behave the same way.
		return String.valueOf(config.get("defaultTimeZone"));
	}

	public String getDistanceUnit() {
		return String.valueOf(config.get("distanceUnit"));
	}

	public Boolean getEnableBarcodeScreen() {
		return Boolean.valueOf(config.get("mobile.maxunites.barcode.enabled"));
	}

	public Boolean getEnableCheckAll() {
		return Boolean.valueOf(config.get("mobile.maxunites.items.check_all.enabled"));
	}

	public Boolean getEnableCheckbox() {
		// Unlike the other flags, this defaults to true: an absent key gives TRUE, while a present
		// value goes through Boolean.valueOf, so "false" or any text other than "true" gives
		// false.
		return config.get("mobile.maxunites.items.checkbox.enabled") == null ? Boolean.TRUE
				: Boolean.valueOf(config.get("mobile.maxunites.items.checkbox.enabled"));
	}

	public Boolean getEnableMapDisplaying() {
		return Boolean.valueOf(config.get("mobile.maxunites.map.enabled"));
	}

	public Boolean getEnableOrderItemsTab() {
		return Boolean.valueOf(config.get("enableOrderItemsTab"));
	}

	public Boolean getEnablePrices() {
		return Boolean.valueOf(config.get("mobile.maxunites.prices.enabled"));
	}

	public Boolean getEnablePriority() {
		return Boolean.valueOf(config.get("mobile.maxunites.order_priority.enabled"));
	}

	public Boolean getEnableSignatureScreen() {
		return Boolean.valueOf(config.get("mobile.maxunites.signature.enabled"));
	}

	public Iterable<? extends OrderCancelationReason> getFailReasons() {
		return this.orderItemFailReasons;
	}

	public Boolean getIsFactCostEnabled() {
		return Boolean.valueOf(config.get("mobile.maxunites.fact.cost.enabled"));
	}

	public List<LifecycleActionRecord> getLifeCycle() {
		return this.lifeCycle;
	}

	public String getMapKey() {
		return String.valueOf(config.get("mapKey"));
	}

	public String getMapProvider() {
		return String.valueOf(config.get("mapProvider"));
	}

	public Integer getNonCompletedTimePeriod() {
		// Returns null when the key is missing or not a plain integer: "15" gives 15, but "15m"
		// gives null.
		try {
			return Integer.parseInt(config.get("mobile.maxunites.time.period.of.non.completed"));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public String getVolumeDecimalPrecision() {
		return config.get("volume.decimalPrecision");
	}

	public String getVolumeEnabled() {
		return config.get("enableVolumeConstraint");
	}

	public String getVolumeLabel() {
		return config.get("volumeLabel");
	}

	public String getVolumeUnits() {
		return config.get("volumeUnits");
	}

	public String getYandexClientId() {
		return config.get("mx.config.mobile.maxunites.yandex.client.id");
	}

	public String getYandexRsaPrivateKey() {
		return config.get("mx.config.mobile.maxunites.yandex.rsa.private.key");
	}
}
