/*
 * Builds the three navigation actions that leave the run details screen, each tied to a fixed
 * action id and carrying its arguments. Callers use the static factory methods, since every
 * constructor is private. The constructors throw IllegalArgumentException on any null string, so
 * every built action holds all its keys. getArguments copies the stored map into a new Bundle
 * under the same key names, and equals, hashCode and toString cover both the values and the action
 * id. The map and search actions hold the same single routeReference and differ only in class and
 * action id.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

import java.util.HashMap;

public class RunDetailsFragmentDirections {
	/**
	 * Parameters run orderReference, routeReference, routePointReference, which differs from the
	 * order item screen's fail-reason action; all three are Strings, so a swapped call still
	 * compiles, and callers must keep this order.
	 */
	@NonNull
	public static ActionRunDetailsToFail actionRunDetailsToFail(boolean isOrderFail, @NonNull String orderReference,
			@NonNull String routeReference, @NonNull String routePointReference) {
		return new ActionRunDetailsToFail(isOrderFail, orderReference, routeReference, routePointReference);
	}

	@NonNull
	public static ActionRunDetailsToMap actionRunDetailsToMap(@NonNull String routeReference) {
		return new ActionRunDetailsToMap(routeReference);
	}

	@NonNull
	public static ActionRunDetailsToSearch actionRunDetailsToSearch(@NonNull String routeReference) {
		return new ActionRunDetailsToSearch(routeReference);
	}

	public static class ActionRunDetailsToFail implements NavDirections {
		/**
		 * Keyed by the same names that getArguments writes into the Bundle; filled only in the
		 * constructor.
		 */
		private final HashMap arguments = new HashMap();

		private ActionRunDetailsToFail(boolean isOrderFail, @NonNull String orderReference,
				@NonNull String routeReference, @NonNull String routePointReference) {
			// The boolean is boxed into the map without a check, since a primitive cannot be null.
			this.arguments.put("isOrderFail", isOrderFail);
			// Strings are checked one by one in parameter order, so the exception names the first
			// null argument and the half-filled object is discarded.
			if (orderReference == null) {
				throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("orderReference", orderReference);
			if (routeReference == null) {
				throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("routeReference", routeReference);
			if (routePointReference == null) {
				throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("routePointReference", routePointReference);
		}

		@Override
		@NonNull
		public Bundle getArguments() {
			// Each call returns a fresh Bundle; the guards always pass because the constructor
			// stored every key or threw.
			Bundle __result = new Bundle();
			if (arguments.containsKey("isOrderFail")) {
				boolean isOrderFail = (boolean) arguments.get("isOrderFail");
				__result.putBoolean("isOrderFail", isOrderFail);
			}
			if (arguments.containsKey("orderReference")) {
				String orderReference = (String) arguments.get("orderReference");
				__result.putString("orderReference", orderReference);
			}
			if (arguments.containsKey("routeReference")) {
				String routeReference = (String) arguments.get("routeReference");
				__result.putString("routeReference", routeReference);
			}
			if (arguments.containsKey("routePointReference")) {
				String routePointReference = (String) arguments.get("routePointReference");
				__result.putString("routePointReference", routePointReference);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			// Fixed for this class; equals and hashCode include it alongside the four argument
			// values.
			return R.id.action_runDetails_to_fail;
		}

		@SuppressWarnings("unchecked")
		public boolean isOrderFail() {
			return (boolean) arguments.get("isOrderFail");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getOrderReference() {
			return (String) arguments.get("orderReference");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getRouteReference() {
			return (String) arguments.get("routeReference");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getRoutePointReference() {
			return (String) arguments.get("routePointReference");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionRunDetailsToFail that = (ActionRunDetailsToFail) object;
			// Compares key presence, then value, for each argument in declaration order, and the
			// action id last; the first mismatch returns false.
			if (arguments.containsKey("isOrderFail") != that.arguments.containsKey("isOrderFail")) {
				return false;
			}
			if (isOrderFail() != that.isOrderFail()) {
				return false;
			}
			if (arguments.containsKey("orderReference") != that.arguments.containsKey("orderReference")) {
				return false;
			}
			// String contents are compared with equals, so equal text built from different sources
			// still matches.
			if (getOrderReference() != null ? !getOrderReference().equals(that.getOrderReference()) : that.getOrderReference() != null) {
				return false;
			}
			if (arguments.containsKey("routeReference") != that.arguments.containsKey("routeReference")) {
				return false;
			}
			if (getRouteReference() != null ? !getRouteReference().equals(that.getRouteReference()) : that.getRouteReference() != null) {
				return false;
			}
			if (arguments.containsKey("routePointReference") != that.arguments.containsKey("routePointReference")) {
				return false;
			}
			if (getRoutePointReference() != null ? !getRoutePointReference().equals(that.getRoutePointReference()) : that.getRoutePointReference() != null) {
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
			// For example, isOrderFail true gives 31*1+1 = 32, and each following string hash h
			// then gives 31*previous + h, wrapping on int overflow, with the action id added last.
			result = 31 * result + (isOrderFail() ? 1 : 0);
			result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
			result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
			result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionRunDetailsToFail(actionId=" + getActionId() + "){"
					+ "isOrderFail=" + isOrderFail()
					+ ", orderReference=" + getOrderReference()
					+ ", routeReference=" + getRouteReference()
					+ ", routePointReference=" + getRoutePointReference()
					+ "}";
		}
	}

	/**
	 * Carries only the route reference; it has the same structure as ActionRunDetailsToSearch, but
	 * the two are different classes, so equals between them fails at the getClass check.
	 */
	public static class ActionRunDetailsToMap implements NavDirections {
		private final HashMap arguments = new HashMap();

		private ActionRunDetailsToMap(@NonNull String routeReference) {
			if (routeReference == null) {
				throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("routeReference", routeReference);
		}

		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// Always true after construction, so the Bundle always holds routeReference.
			if (arguments.containsKey("routeReference")) {
				String routeReference = (String) arguments.get("routeReference");
				__result.putString("routeReference", routeReference);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_runDetails_to_map;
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
			ActionRunDetailsToMap that = (ActionRunDetailsToMap) object;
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
			// For routeReference "a" this starts at 31 + 97 = 128, then becomes 31*128 plus the
			// action id.
			result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionRunDetailsToMap(actionId=" + getActionId() + "){"
					+ "routeReference=" + getRouteReference()
					+ "}";
		}
	}

	public static class ActionRunDetailsToSearch implements NavDirections {
		private final HashMap arguments = new HashMap();

		/**
		 * Rejects null the same way as the map action, so getRouteReference never returns null.
		 */
		private ActionRunDetailsToSearch(@NonNull String routeReference) {
			if (routeReference == null) {
				throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("routeReference", routeReference);
		}

		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("routeReference")) {
				String routeReference = (String) arguments.get("routeReference");
				__result.putString("routeReference", routeReference);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_runDetails_to_search;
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
			ActionRunDetailsToSearch that = (ActionRunDetailsToSearch) object;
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
			// Same formula as the map action, so with equal route references any difference in
			// hash comes from the action id alone.
			result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionRunDetailsToSearch(actionId=" + getActionId() + "){"
					+ "routeReference=" + getRouteReference()
					+ "}";
		}
	}
}
