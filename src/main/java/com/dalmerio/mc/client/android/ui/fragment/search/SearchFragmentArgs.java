/*
 * Reads the search screen's one required navigation argument, the string "routeReference", out of
 * a Bundle into a private map. Only fromBundle creates instances, so every instance holds a
 * non-null value. The getter, equals, hashCode and toString all work from that single value.
 */
package com.dalmerio.mc.client.android.ui.fragment.search;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the search screen, read from a {@link Bundle}.
 */
public class SearchFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Only "routeReference" is ever stored.
     */
    private final HashMap arguments = new HashMap();

    private SearchFragmentArgs() {
    }

    public static SearchFragmentArgs fromBundle(Bundle bundle) {
        SearchFragmentArgs __result = new SearchFragmentArgs();
        // Sets the class loader the bundle uses to unparcel its contents before any key is read.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        // Two failure cases. A missing key throws, and a key that is present but mapped to null
        // also throws. For example, routeReference="R1" gives getRouteReference() == "R1".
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

    public String getRouteReference() {
        return (String) arguments.get("routeReference");
    }

    @SuppressWarnings("unchecked")

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SearchFragmentArgs that = (SearchFragmentArgs) object;
        // fromBundle always stores the key, so for instances built by it this check never differs.
        // Equality therefore comes down to the string comparison below.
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
        // The result is 31 plus the string's hash. A null value would give exactly 31.
        result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public String toString() {
        // For routeReference "R1" this yields SearchFragmentArgs{routeReference=R1}.
        return "SearchFragmentArgs{"
                + "routeReference=" + getRouteReference()

                + "}";
    }
}
