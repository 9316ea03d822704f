/*
 * Reads the one required routeReference string from a navigation Bundle into a typed object,
 * throwing IllegalArgumentException when the key is missing or holds null. Only fromBundle creates
 * instances, so getRouteReference always returns a non-null value, and equals, hashCode and
 * toString all derive from it.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RunDetailsFragmentArgs implements NavArgs {
	private final HashMap arguments = new HashMap();

	private RunDetailsFragmentArgs() {
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static RunDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
		RunDetailsFragmentArgs __result = new RunDetailsFragmentArgs();
		// Set before reading so that any unparcelling uses this app's class loader.
		bundle.setClassLoader(RunDetailsFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("routeReference")) {
			String routeReference;
			routeReference = bundle.getString("routeReference");
			// Catches a key that is present but mapped to null, which containsKey alone lets
			// through.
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
		RunDetailsFragmentArgs that = (RunDetailsFragmentArgs) object;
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
		// With one field the hash is 31 * 1 plus the string's hash; for routeReference "a" that is
		// 31 + 97 = 128.
		result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "RunDetailsFragmentArgs{"
				+ "routeReference=" + getRouteReference()
				+ "}";
	}
}
