/*
 * Reads the four arguments an attachments screen needs from a Bundle and keeps them in a map for
 * typed getters. fromBundle is the only way to build an instance, because the constructor is
 * private. It either returns an object holding all four keys or throws IllegalArgumentException on
 * the first key that is missing or whose string is null. The getters, equals, hashCode and
 * toString read that same map afterwards.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments;

import androidx.navigation.NavArgs;

public class AttachmentsFragmentArgs implements NavArgs {

    /**
     * Filled once by fromBundle and not changed afterwards; values are the boxed forms of the
     * Bundle entries.
     */
    private final java.util.HashMap values = new java.util.HashMap();

    private AttachmentsFragmentArgs() {
    }

    public static com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsFragmentArgs fromBundle(
            android.os.Bundle bundle) {
        com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsFragmentArgs __result =
                new com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsFragmentArgs();
        // Sets the class loader before any read so that unparcelling the Bundle contents can
        // resolve the app's classes; done once, it covers every lookup below.
        bundle.setClassLoader(com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsFragmentArgs.class.getClassLoader());
        // Keys are checked in the order routeReference, orderReference, routePointReference,
        // isAttachmentsEmpty, so a Bundle lacking several of them reports only the first.
        // Bundle.getString returns null when the value is not a String as well as when it is null,
        // so both cases throw here.
        if (bundle.containsKey("routeReference")) {
            java.lang.String routeReference;
            routeReference = bundle.getString("routeReference");
            if (routeReference == null) {
                throw new IllegalArgumentException(
                        "Argument \"routeReference\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("routeReference", routeReference);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"routeReference\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("orderReference")) {
            java.lang.String orderReference;
            orderReference = bundle.getString("orderReference");
            if (orderReference == null) {
                throw new IllegalArgumentException(
                        "Argument \"orderReference\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("orderReference", orderReference);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"orderReference\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("routePointReference")) {
            java.lang.String routePointReference;
            routePointReference = bundle.getString("routePointReference");
            if (routePointReference == null) {
                throw new IllegalArgumentException(
                        "Argument \"routePointReference\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("routePointReference", routePointReference);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"routePointReference\" is missing and does not have an android:defaultValue");
        }
        // A primitive cannot be null, so there is no null check. Bundle.getBoolean gives false
        // when the stored value is not a boolean, so a mistyped entry reads as false instead of
        // failing.
        if (bundle.containsKey("isAttachmentsEmpty")) {
            boolean isAttachmentsEmpty;
            isAttachmentsEmpty = bundle.getBoolean("isAttachmentsEmpty");
            __result.values.put("isAttachmentsEmpty", isAttachmentsEmpty);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"isAttachmentsEmpty\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Unboxes the stored Boolean; the value is always present for instances from fromBundle, so
     * the unboxing cannot meet null.
     */
    @SuppressWarnings("unchecked")
    public boolean isAttachmentsEmpty() {
        return (boolean) values.get("isAttachmentsEmpty");
    }

    @SuppressWarnings("unchecked")
    public java.lang.String getOrderReference() {
        return (java.lang.String) values.get("orderReference");
    }

    @SuppressWarnings("unchecked")
    public java.lang.String getRoutePointReference() {
        return (java.lang.String) values.get("routePointReference");
    }

    @SuppressWarnings("unchecked")
    public java.lang.String getRouteReference() {
        return (java.lang.String) values.get("routeReference");
    }

    /**
     * Compares the three strings and the flag in the same order fromBundle reads them; the
     * key-presence checks always pass for two instances built by fromBundle.
     */
    @Override
    public boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsFragmentArgs that =
                (com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsFragmentArgs) object;
        if (values.containsKey("routeReference") != that.values.containsKey("routeReference")) {
            return false;
        }
        if (getRouteReference() != null ? !getRouteReference().equals(that.getRouteReference()) : that.getRouteReference() != null) {
            return false;
        }
        if (values.containsKey("orderReference") != that.values.containsKey("orderReference")) {
            return false;
        }
        if (getOrderReference() != null ? !getOrderReference().equals(that.getOrderReference()) : that.getOrderReference() != null) {
            return false;
        }
        if (values.containsKey("routePointReference") != that.values.containsKey("routePointReference")) {
            return false;
        }
        if (getRoutePointReference() != null ? !getRoutePointReference().equals(that.getRoutePointReference()) : that.getRoutePointReference() != null) {
            return false;
        }
        if (values.containsKey("isAttachmentsEmpty") != that.values.containsKey("isAttachmentsEmpty")) {
            return false;
        }
        if (isAttachmentsEmpty() != that.isAttachmentsEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Example: with routeReference "a", orderReference "b", routePointReference "c" (hashes 97,
     * 98, 99) and the flag true, the steps give 128, 4066, 126145 and finally 31 * 126145 + 1 =
     * 3910496.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
        result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
        result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
        result = 31 * result + (isAttachmentsEmpty() ? 1 : 0);
        return result;
    }

    /**
     * Prints the flag as true or false and each string as stored.
     */
    @Override
    public java.lang.String toString() {
        return "AttachmentsFragmentArgs{" +
                "routeReference=" + getRouteReference() +
                ", orderReference=" + getOrderReference() +
                ", routePointReference=" + getRoutePointReference() +
                ", isAttachmentsEmpty=" + isAttachmentsEmpty() +
                "}";
    }
}
