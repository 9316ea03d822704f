/*
 * Packs seven string arguments for the navigation action R.id.actionConfirmation into an object a
 * navigation controller can read. The static factory method hands its strings to the private
 * constructor of the nested class, which rejects any null and stores the rest under fixed keys in
 * a map. getArguments copies that map into a Bundle, and the getters, equals, hashCode and
 * toString all read the same map. The action id is a constant, so two instances differ only by
 * their strings.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

/**
 * Holder for the static entry point; it has no state of its own.
 */
public class ActionConfirmationDirections {

    /**
     * Only public way to build an ActionConfirmation, since its constructor is private. Arguments
     * pass through unchanged and in the same order, and a null in any of them makes the
     * constructor throw IllegalArgumentException.
     */
    public static ActionConfirmation actionConfirmation(String reason,
                                                        String failReason, String orderReference,
                                                        String routeReference, String routePointReference,
                                                        String photoPath,
                                                        String comment) {
        return new ActionConfirmation(reason, failReason, orderReference, routeReference, routePointReference, photoPath, comment);
    }

    public static class ActionConfirmation implements NavDirections {

        /**
         * Raw map from argument name to value, read by every method below. After construction it
         * holds exactly the seven keys put by the constructor, and nothing writes to it again.
         */
        private final java.util.HashMap values = new java.util.HashMap();

        /**
         * Each argument is checked just before it is stored, so the first null in parameter order
         * throws and aborts construction. For example, a null photoPath fails after five puts, but
         * the half-filled object is never returned.
         */
        private ActionConfirmation(java.lang.String reason, java.lang.String failReason,
                                   java.lang.String orderReference,
                                   java.lang.String routeReference,
                                   java.lang.String routePointReference,
                                   java.lang.String photoPath,
                                   java.lang.String comment) {
            if (reason == null) {
                throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
            }
            this.values.put("reason", reason);
            if (failReason == null) {
                throw new IllegalArgumentException("Argument \"failReason\" is marked as non-null but was passed a null value.");
            }
            this.values.put("failReason", failReason);
            if (orderReference == null) {
                throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
            }
            this.values.put("orderReference", orderReference);
            if (routeReference == null) {
                throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
            }
            this.values.put("routeReference", routeReference);
            if (routePointReference == null) {
                throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
            }
            this.values.put("routePointReference", routePointReference);
            if (photoPath == null) {
                throw new IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value.");
            }
            this.values.put("photoPath", photoPath);
            if (comment == null) {
                throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
            }
            this.values.put("comment", comment);
        }

        /**
         * Builds a fresh Bundle on each call, so changes to a returned Bundle do not reach this
         * object.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores every key, so each containsKey check here passes and
            // the Bundle always carries all seven strings under the same names as the map keys.
            if (values.containsKey("reason")) {
                java.lang.String reason = (java.lang.String) values.get("reason");
                __result.putString("reason", reason);
            }
            if (values.containsKey("failReason")) {
                java.lang.String failReason = (java.lang.String) values.get("failReason");
                __result.putString("failReason", failReason);
            }
            if (values.containsKey("orderReference")) {
                java.lang.String orderReference = (java.lang.String) values.get("orderReference");
                __result.putString("orderReference", orderReference);
            }
            if (values.containsKey("routeReference")) {
                java.lang.String routeReference = (java.lang.String) values.get("routeReference");
                __result.putString("routeReference", routeReference);
            }
            if (values.containsKey("routePointReference")) {
                java.lang.String routePointReference = (java.lang.String) values.get("routePointReference");
                __result.putString("routePointReference", routePointReference);
            }
            if (values.containsKey("photoPath")) {
                java.lang.String photoPath = (java.lang.String) values.get("photoPath");
                __result.putString("photoPath", photoPath);
            }
            if (values.containsKey("comment")) {
                java.lang.String comment = (java.lang.String) values.get("comment");
                __result.putString("comment", comment);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action. It is the same for every instance, so it takes
            // part in equals and hashCode without ever telling two instances apart.
            return R.id.actionConfirmation;
        }

        /**
         * Getters cast the stored value back to String; because the constructor refuses null, they
         * return non-null values for any instance that exists.
         */
        @SuppressWarnings("unchecked")
        public java.lang.String getReason() {
            return (java.lang.String) values.get("reason");
        }

        @SuppressWarnings("unchecked")
        public java.lang.String getFailReason() {
            return (java.lang.String) values.get("failReason");
        }

        @SuppressWarnings("unchecked")
        public java.lang.String getOrderReference() {
            return (java.lang.String) values.get("orderReference");
        }

        @SuppressWarnings("unchecked")
        public java.lang.String getRouteReference() {
            return (java.lang.String) values.get("routeReference");
        }

        @SuppressWarnings("unchecked")
        public java.lang.String getRoutePointReference() {
            return (java.lang.String) values.get("routePointReference");
        }

        @SuppressWarnings("unchecked")
        public java.lang.String getPhotoPath() {
            return (java.lang.String) values.get("photoPath");
        }

        @SuppressWarnings("unchecked")
        public java.lang.String getComment() {
            return (java.lang.String) values.get("comment");
        }

        /**
         * Two instances are equal when all seven strings match and the action ids match. Fields
         * are compared in constructor order, and the first mismatch returns false.
         */
        @Override
        public boolean equals(java.lang.Object object) {
            if (this == object) {
                return true;
            }
            // Exact class comparison rather than instanceof, so an object of any other class,
            // including a subclass, is never equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionConfirmation that = (ActionConfirmation) object;
            // Key presence is compared before the value, so a key missing on one side and mapped
            // to null on the other still counts as different. With the constructor storing every
            // key, this check always passes.
            if (values.containsKey("reason") != that.values.containsKey("reason")) {
                return false;
            }
            // Null-aware comparison: two nulls count as equal, and a null on only one side counts
            // as different.
            if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
                return false;
            }
            if (values.containsKey("failReason") != that.values.containsKey("failReason")) {
                return false;
            }
            if (getFailReason() != null ? !getFailReason().equals(that.getFailReason()) : that.getFailReason() != null) {
                return false;
            }
            if (values.containsKey("orderReference") != that.values.containsKey("orderReference")) {
                return false;
            }
            if (getOrderReference() != null ? !getOrderReference().equals(that.getOrderReference()) : that.getOrderReference() != null) {
                return false;
            }
            if (values.containsKey("routeReference") != that.values.containsKey("routeReference")) {
                return false;
            }
            if (getRouteReference() != null ? !getRouteReference().equals(that.getRouteReference()) : that.getRouteReference() != null) {
                return false;
            }
            if (values.containsKey("routePointReference") != that.values.containsKey("routePointReference")) {
                return false;
            }
            if (getRoutePointReference() != null ? !getRoutePointReference().equals(that.getRoutePointReference()) : that.getRoutePointReference() != null) {
                return false;
            }
            if (values.containsKey("photoPath") != that.values.containsKey("photoPath")) {
                return false;
            }
            if (getPhotoPath() != null ? !getPhotoPath().equals(that.getPhotoPath()) : that.getPhotoPath() != null) {
                return false;
            }
            if (values.containsKey("comment") != that.values.containsKey("comment")) {
                return false;
            }
            if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds each string hash and then the action id into one int with the multiply-by-31
         * scheme, in the same field order as equals, so equal objects give equal hashes.
         * Intermediate values wrap on int overflow, which Java arithmetic allows without error.
         */
        @Override
        public int hashCode() {
            // Example: if reason is "a", whose hash is 97, the first step gives 31 * 1 + 97 = 128,
            // and each later field multiplies the running value by 31 again.
            int result = 1;
            result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
            result = 31 * result + (getFailReason() != null ? getFailReason().hashCode() : 0);
            result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
            result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
            result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
            result = 31 * result + (getPhotoPath() != null ? getPhotoPath().hashCode() : 0);
            result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text prints the numeric action id followed by each argument in constructor order;
         * values go in as they are, with no quoting or escaping.
         */
        @Override
        public java.lang.String toString() {
            return "ActionConfirmation(actionId=" + getActionId() + "){" +
                    "reason=" + getReason() +
                    ", failReason=" + getFailReason() +
                    ", orderReference=" + getOrderReference() +
                    ", routeReference=" + getRouteReference() +
                    ", routePointReference=" + getRoutePointReference() +
                    ", photoPath=" + getPhotoPath() +
                    ", comment=" + getComment() +
                    "}";
        }
    }
}
