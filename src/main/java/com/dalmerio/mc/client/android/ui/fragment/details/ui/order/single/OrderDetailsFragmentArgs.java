/*
 * Unpacks the four navigation arguments of a single order screen from a Bundle into a private map
 * and returns them through typed getters. Checks run in a fixed order: orderReference,
 * routePointReference, routeReference, then orderIndex. The first missing key or null string
 * aborts with IllegalArgumentException, so any built instance holds all four. equals and hashCode
 * compare the same four values, so two instances read from equal bundles are interchangeable as
 * keys.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderDetailsFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names; values are Strings for the three references and a boxed Integer
     * for orderIndex.
     */
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap<>();

    /**
     * Private, so fromBundle and its checks are the only way to get an instance.
     */
    private OrderDetailsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static OrderDetailsFragmentArgs fromBundle(Bundle bundle) {
        OrderDetailsFragmentArgs __result = new OrderDetailsFragmentArgs();
        // Must come before the first containsKey, because the Bundle may unpack its contents on
        // first access and does so with this loader.
        bundle.setClassLoader(OrderDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("orderReference")) {
            String orderReference;
            // getString returns null both for a stored null and for a value of another type;
            // either case is rejected just below.
            orderReference = bundle.getString("orderReference");
            if (orderReference == null) {
                throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderReference", orderReference);
        } else {
            // A missing key fails at once, so later arguments are not examined and no partly
            // filled instance is returned.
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
        if (bundle.containsKey("orderIndex")) {
            int orderIndex;
            // If orderIndex holds something other than an int, getInt falls back to 0 without an
            // error, and getOrderIndex will return that 0.
            orderIndex = bundle.getInt("orderIndex");
            __result.arguments.put("orderIndex", orderIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"orderIndex\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getOrderIndex() {
        // The cast unboxes the Integer stored by fromBundle; it is never null because fromBundle
        // always puts this key.
        return (int) arguments.get("orderIndex");
    }

    @SuppressWarnings("unchecked")
    public String getOrderReference() {
        return (String) arguments.get("orderReference");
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
        OrderDetailsFragmentArgs that = (OrderDetailsFragmentArgs) object;
        // The presence check runs before the value check, so an absent key never compares equal to
        // a key mapped to null.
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
        // Folds the fields in the same order as equals. For orderReference "x" (120),
        // routePointReference "y" (121), routeReference "z" (122) and orderIndex 1: 31 + 120 =
        // 151, then 4802, then 148984, then 31 * 148984 + 1 = 4618505.
        result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
        result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
        result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
        result = 31 * result + getOrderIndex();
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        // Built from the getters, so it shows the stored values, including an orderIndex of 0 that
        // getInt fell back to.
        return "OrderDetailsFragmentArgs{"
                + "orderReference=" + getOrderReference()
                + ", routePointReference=" + getRoutePointReference()
                + ", routeReference=" + getRouteReference()
                + ", orderIndex=" + getOrderIndex()
                + "}";
    }
}
