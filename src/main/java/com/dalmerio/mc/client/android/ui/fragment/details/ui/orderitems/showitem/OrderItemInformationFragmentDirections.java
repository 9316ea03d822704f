/*
 * Builds the navigation actions that leave the order item information screen, each pairing a fixed
 * action id with the arguments it carries. Callers go through the two static factory methods,
 * because both action classes have private constructors that reject null strings up front. Each
 * action keeps its values in a map, and getArguments copies them into a fresh Bundle under the
 * same keys when navigation asks for them. equals and hashCode cover both the argument values and
 * the action id.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

import java.util.HashMap;

public class OrderItemInformationFragmentDirections {
	/**
	 * Builds the fail-reason action from four values; unlike this screen's own arguments, it
	 * carries no fromScanRotation flag.
	 */
	@NonNull
	public static ActionAddFailReason actionAddFailReason(int itemID, @NonNull String orderReference,
			@NonNull String routePointReference, @NonNull String routeReference) {
		return new ActionAddFailReason(itemID, orderReference, routePointReference, routeReference);
	}

	@NonNull
	public static ActionDescription actionDescription(@NonNull String description) {
		return new ActionDescription(description);
	}

	public static class ActionAddFailReason implements NavDirections {
		/**
		 * Filled once in the constructor and never changed afterward, so getArguments and the
		 * getters always see the same four entries.
		 */
		private final HashMap arguments = new HashMap();

		private ActionAddFailReason(int itemID, @NonNull String orderReference, @NonNull String routePointReference,
				@NonNull String routeReference) {
			// itemID is a primitive int, so it needs no null check and is stored boxed.
			this.arguments.put("itemID", itemID);
			// Null checks run in parameter order, so the first null among orderReference,
			// routePointReference and routeReference decides the exception message.
			if (orderReference == null) {
				throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("orderReference", orderReference);
			if (routePointReference == null) {
				throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("routePointReference", routePointReference);
			if (routeReference == null) {
				throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("routeReference", routeReference);
		}

		@Override
		@NonNull
		public Bundle getArguments() {
			// A new Bundle is built on every call, so changes a receiver makes to it do not reach
			// the stored map.
			Bundle __result = new Bundle();
			// These containsKey guards always pass here, since the constructor puts every key;
			// each value is written with the put method that matches its type.
			if (arguments.containsKey("itemID")) {
				int itemID = (int) arguments.get("itemID");
				__result.putInt("itemID", itemID);
			}
			if (arguments.containsKey("orderReference")) {
				String orderReference = (String) arguments.get("orderReference");
				__result.putString("orderReference", orderReference);
			}
			if (arguments.containsKey("routePointReference")) {
				String routePointReference = (String) arguments.get("routePointReference");
				__result.putString("routePointReference", routePointReference);
			}
			if (arguments.containsKey("routeReference")) {
				String routeReference = (String) arguments.get("routeReference");
				__result.putString("routeReference", routeReference);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			// Resource id of this navigation action; it also takes part in equals and hashCode.
			return R.id.actionAddFailReason;
		}

		@SuppressWarnings("unchecked")
		public int getItemID() {
			return (int) arguments.get("itemID");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getOrderReference() {
			return (String) arguments.get("orderReference");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getRoutePointReference() {
			return (String) arguments.get("routePointReference");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getRouteReference() {
			return (String) arguments.get("routeReference");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionAddFailReason that = (ActionAddFailReason) object;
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
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + getItemID();
			result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
			result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
			result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
			// The action id is mixed in last, so two actions with the same argument values get
			// different hashes whenever their ids differ.
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionAddFailReason(actionId=" + getActionId() + "){"
					+ "itemID=" + getItemID()
					+ ", orderReference=" + getOrderReference()
					+ ", routePointReference=" + getRoutePointReference()
					+ ", routeReference=" + getRouteReference()
					+ "}";
		}
	}

	/**
	 * Single-argument action carrying a non-null description string to the destination of
	 * R.id.actionDescription.
	 */
	public static class ActionDescription implements NavDirections {
		private final HashMap arguments = new HashMap();

		private ActionDescription(@NonNull String description) {
			if (description == null) {
				throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("description", description);
		}

		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// The guard always passes because the constructor either stores description or throws,
			// so the Bundle always holds exactly this one entry.
			if (arguments.containsKey("description")) {
				String description = (String) arguments.get("description");
				__result.putString("description", description);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.actionDescription;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getDescription() {
			return (String) arguments.get("description");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionDescription that = (ActionDescription) object;
			if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
				return false;
			}
			// Uses String.equals rather than reference comparison, so two separately built
			// descriptions with the same text compare equal.
			if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
				return false;
			}
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionDescription(actionId=" + getActionId() + "){"
					+ "description=" + getDescription()
					+ "}";
		}
	}
}
