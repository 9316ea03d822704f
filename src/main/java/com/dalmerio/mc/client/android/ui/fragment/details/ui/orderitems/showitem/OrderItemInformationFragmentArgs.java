/*
 * Turns the navigation argument Bundle for the order item information screen into a typed object.
 * fromBundle is the only way to build an instance, since the constructor is private. It copies
 * five required entries into the arguments map, or throws IllegalArgumentException at the first
 * one that is missing or, for the three strings, null. The getters then read that map, and equals,
 * hashCode and toString all build on the same getters, so two instances read from Bundles with
 * equal values compare equal.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderItemInformationFragmentArgs implements NavArgs {
	/**
	 * Holds each value read by fromBundle under the same key string used in the Bundle; the map is
	 * raw, so each getter casts its value back to the expected type.
	 */
	private final HashMap arguments = new HashMap();

	/**
	 * Private so instances only come from fromBundle, which makes sure all five keys are present
	 * before any getter runs.
	 */
	private OrderItemInformationFragmentArgs() {
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static OrderItemInformationFragmentArgs fromBundle(@NonNull Bundle bundle) {
		OrderItemInformationFragmentArgs __result = new OrderItemInformationFragmentArgs();
		// Sets the class loader before any read, because reading from a Bundle may unparcel its
		// contents and needs a loader that can see this app's classes.
		bundle.setClassLoader(OrderItemInformationFragmentArgs.class.getClassLoader());
		// Keys are checked in a fixed order, so a Bundle missing several of them reports only the
		// first: fromScanRotation, then itemID, then the three references.
		if (bundle.containsKey("fromScanRotation")) {
			boolean fromScanRotation = bundle.getBoolean("fromScanRotation");
			__result.arguments.put("fromScanRotation", fromScanRotation);
		} else {
			throw new IllegalArgumentException("Required argument \"fromScanRotation\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("itemID")) {
			int itemID;
			itemID = bundle.getInt("itemID");
			__result.arguments.put("itemID", itemID);
		} else {
			throw new IllegalArgumentException("Required argument \"itemID\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("orderReference")) {
			String orderReference;
			orderReference = bundle.getString("orderReference");
			// A key can be present with a null value, which containsKey alone does not catch;
			// rejecting it here keeps the @NonNull getter from returning null.
			if (orderReference == null) {
				throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("orderReference", orderReference);
		} else {
			throw new IllegalArgumentException("Required argument \"orderReference\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("routePointReference")) {
			String routePointReference;
			routePointReference = bundle.getString("routePointReference");
			if (routePointReference == null) {
				throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("routePointReference", routePointReference);
		} else {
			throw new IllegalArgumentException("Required argument \"routePointReference\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("routeReference")) {
			String routeReference;
			routeReference = bundle.getString("routeReference");
			if (routeReference == null) {
				throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("routeReference", routeReference);
		} else {
			throw new IllegalArgumentException("Required argument \"routeReference\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	public boolean getFromScanRotation() {
		// The cast unboxes the stored Boolean; on an instance from fromBundle the key is always
		// present, so no null reaches the unboxing.
		return (boolean)arguments.get("fromScanRotation");
	}

	@SuppressWarnings("unchecked")
	public int getItemID() {
		return (int)arguments.get("itemID");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getOrderReference() {
		return (String)arguments.get("orderReference");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getRoutePointReference() {
		return (String)arguments.get("routePointReference");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getRouteReference() {
		return (String)arguments.get("routeReference");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		OrderItemInformationFragmentArgs that = (OrderItemInformationFragmentArgs) object;
		// For each argument, presence of the key is compared before its value, in the same order
		// as the getters, and the first mismatch returns false.
		if (arguments.containsKey("fromScanRotation") != that.arguments.containsKey("fromScanRotation")) {
			return false;
		}
		if (getFromScanRotation() != that.getFromScanRotation()) {
			return false;
		}
		if (arguments.containsKey("itemID") != that.arguments.containsKey("itemID")) {
			return false;
		}
		if (getItemID() != that.getItemID()) {
			return false;
		}
		if (arguments.containsKey("orderReference") != that.arguments.containsKey("orderReference")) {
			return false;
		}
		if (getOrderReference() != null ? !getOrderReference().equals(that.getOrderReference()) : that.getOrderReference() != null) {
			return false;
		}
		if (arguments.containsKey("routePointReference") != that.arguments.containsKey("routePointReference")) {
			return false;
		}
		if (getRoutePointReference() != null ? !getRoutePointReference().equals(that.getRoutePointReference()) : that.getRoutePointReference() != null) {
			return false;
		}
		if (arguments.containsKey("routeReference") != that.arguments.containsKey("routeReference")) {
			return false;
		}
		if (getRouteReference() != null ? !getRouteReference().equals(that.getRouteReference()) : that.getRouteReference() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Each field is folded in as 31 times the running value plus its own hash; for
		// fromScanRotation true and itemID 5 this gives 31*1+1 = 32, then 31*32+5 = 997 before the
		// strings are mixed in, with int overflow wrapping.
		result = 31 * result + (getFromScanRotation() ? 1 : 0);
		result = 31 * result + getItemID();
		result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
		result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
		result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "OrderItemInformationFragmentArgs{"
				+ "fromScanRotation=" + getFromScanRotation()
				+ ", itemID=" + getItemID()
				+ ", orderReference=" + getOrderReference()
				+ ", routePointReference=" + getRoutePointReference()
				+ ", routeReference=" + getRouteReference()
				+ "}";
	}
}
