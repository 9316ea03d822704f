/*
 * Reads the arguments a delivery screen needs from a Bundle: three non-null strings and an int
 * order index. The private constructor leaves fromBundle as the only way to get an instance.
 * fromBundle either returns an object with all four keys or throws IllegalArgumentException on the
 * first key that is missing or null. Getters, equals, hashCode and toString all read the resulting
 * map.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery;

import androidx.navigation.NavArgs;

public class DeliveryFragmentArgs implements NavArgs {

    /**
     * Written only by fromBundle; the int is stored boxed as an Integer.
     */
    private final java.util.HashMap values = new java.util.HashMap();

    private DeliveryFragmentArgs() {
    }

    public static com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragmentArgs fromBundle(
            android.os.Bundle bundle) {
        com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragmentArgs __result =
                new com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragmentArgs();
        // The class loader is set before the first lookup so unparcelling can find the app's
        // classes.
        bundle.setClassLoader(com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragmentArgs.class.getClassLoader());
        // Checks run in the order orderReference, routePointReference, routeReference, orderIndex,
        // unlike AttachmentsFragmentArgs, so a Bundle missing both orderReference and orderIndex
        // reports orderReference. getString also yields null for a wrong-typed value, so that case
        // throws too.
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
        // No range check is made, so any int, including a negative one, is accepted; Bundle.getInt
        // gives 0 when the stored value is not an int.
        if (bundle.containsKey("orderIndex")) {
            int orderIndex;
            orderIndex = bundle.getInt("orderIndex");
            __result.values.put("orderIndex", orderIndex);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"orderIndex\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Unboxes the stored Integer, which fromBundle always puts, so this never meets null.
     */
    @SuppressWarnings("unchecked")
    public int getOrderIndex() {
        return (int) values.get("orderIndex");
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
     * Strings are compared null-aware and the index numerically, in fromBundle's order; the
     * key-presence checks always pass for instances from fromBundle.
     */
    @Override
    public boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragmentArgs that =
                (com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragmentArgs) object;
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
        if (values.containsKey("routeReference") != that.values.containsKey("routeReference")) {
            return false;
        }
        if (getRouteReference() != null ? !getRouteReference().equals(that.getRouteReference()) : that.getRouteReference() != null) {
            return false;
        }
        if (values.containsKey("orderIndex") != that.values.containsKey("orderIndex")) {
            return false;
        }
        if (getOrderIndex() != that.getOrderIndex()) {
            return false;
        }
        return true;
    }

    /**
     * Example: orderReference "a", routePointReference "b", routeReference "c" (hashes 97, 98, 99)
     * and orderIndex 2 give 128, 4066, 126145 and then 31 * 126145 + 2 = 3910497. The index is
     * added as it is, so nearby indices give nearby hashes.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
        result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
        result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
        result = 31 * result + getOrderIndex();
        return result;
    }

    /**
     * Shows the fields in the same order that equals and hashCode use.
     */
    @Override
    public java.lang.String toString() {
        return "DeliveryFragmentArgs{" +
                "orderReference=" + getOrderReference() +
                ", routePointReference=" + getRoutePointReference() +
                ", routeReference=" + getRouteReference() +
                ", orderIndex=" + getOrderIndex() +
                "}";
    }
}
