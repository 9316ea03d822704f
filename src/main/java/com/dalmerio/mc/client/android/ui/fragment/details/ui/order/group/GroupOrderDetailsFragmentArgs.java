/*
 * Reads the navigation arguments of a group order screen out of a Bundle and returns them through
 * typed getters. fromBundle is the only way to build an instance. It throws
 * IllegalArgumentException unless routePointReference and routeReference are non-null strings and
 * orderIndex is present, so every instance holds all three keys. equals, hashCode and toString all
 * read the one shared map through the getters.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupOrderDetailsFragmentArgs implements NavArgs {
    /**
     * Untyped map from argument name to boxed value; the getters cast on read, so each stored
     * value must have the type its getter casts to.
     */
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap<>();

    private GroupOrderDetailsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static GroupOrderDetailsFragmentArgs fromBundle(Bundle bundle) {
        GroupOrderDetailsFragmentArgs __result = new GroupOrderDetailsFragmentArgs();
        // Set before any read, so the Bundle unpacks its contents with this class's loader and not
        // whatever loader it carried.
        bundle.setClassLoader(GroupOrderDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("routePointReference")) {
            String routePointReference;
            routePointReference = bundle.getString("routePointReference");
            // getString also returns null when the key holds a non-String value, so this check
            // rejects both a stored null and a wrongly typed entry.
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
        if (bundle.containsKey("orderIndex")) {
            int orderIndex;
            // A primitive cannot be null-checked: if the key holds something other than an int,
            // getInt returns 0 and that 0 is stored.
            orderIndex = bundle.getInt("orderIndex");
            __result.arguments.put("orderIndex", orderIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"orderIndex\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getOrderIndex() {
        // Unboxes the stored Integer; fromBundle always stores this key, so the value is never
        // null here.
        return (int) arguments.get("orderIndex");
    }

    @SuppressWarnings("unchecked")
    public String getRoutePointReference() {
        return (String) arguments.get("routePointReference");
    }

    @SuppressWarnings("unchecked")
    public String getRouteReference() {
        return (String) arguments.get("routeReference");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GroupOrderDetailsFragmentArgs that = (GroupOrderDetailsFragmentArgs) object;
        // Key presence is compared before the values so that a missing key and a key mapped to
        // null are not treated as equal.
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
        if (arguments.containsKey("orderIndex") != that.arguments.containsKey("orderIndex")) {
            return false;
        }
        if (getOrderIndex() != that.getOrderIndex()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Example: routePointReference "a" (hash 97), routeReference "b" (98) and orderIndex 2
        // give 31 + 97 = 128, then 31 * 128 + 98 = 4066, then 31 * 4066 + 2 = 126048; larger
        // values wrap in int arithmetic.
        result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
        result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
        result = 31 * result + getOrderIndex();
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "GroupOrderDetailsFragmentArgs{"
                + "routePointReference=" + getRoutePointReference()
                + ", routeReference=" + getRouteReference()
                + ", orderIndex=" + getOrderIndex()
                + "}";
    }
}
