/*
 * Builds the navigation actions that leave the order details screen. Each static factory returns a
 * NavDirections object that carries a fixed action id and a map of arguments. Every action class
 * works the same way: the private constructor rejects null strings with IllegalArgumentException
 * and fills the map, the getters cast values back out, and getArguments copies the map into a new
 * Bundle under the same key names for the navigation library. equals and hashCode cover both the
 * argument values and the action id.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

import java.util.HashMap;

/**
 * Has no instance members; callers use only the static factories.
 */
public class OrderDetailsFragmentDirections {
    /**
     * A null in any argument raises IllegalArgumentException inside the ActionItems constructor,
     * before any navigation can be attempted.
     */
    @SuppressWarnings("unchecked")
    public static ActionItems actionItems(String orderReference,
                                          String routePointReference, String routeReference) {
        return new ActionItems(orderReference, routePointReference, routeReference);
    }

    /**
     * Wraps a single instruction string, which may be empty but not null.
     */
    @SuppressWarnings("unchecked")
    public static ActionInstructions actionInstructions(String instruction) {
        return new ActionInstructions(instruction);
    }

    /**
     * The parameter order starts with routeReference, unlike actionItems. Any non-null strings
     * pass the checks, so positional arguments must follow this order.
     */
    @SuppressWarnings("unchecked")
    public static ActionAttachments actionAttachments(String routeReference,
                                                      String orderReference, String routePointReference,
                                                      boolean isAttachmentsEmpty) {
        return new ActionAttachments(routeReference, orderReference, routePointReference, isAttachmentsEmpty);
    }

    /**
     * The only factory here that takes an int; orderIndex is not checked, so any value, including
     * a negative one, is accepted.
     */
    @SuppressWarnings("unchecked")
    public static ActionOrderDetailsFragmentToDeliveryFragment actionOrderDetailsFragmentToDeliveryFragment(
            String orderReference, String routePointReference,
            String routeReference, int orderIndex) {
        return new ActionOrderDetailsFragmentToDeliveryFragment(orderReference, routePointReference, routeReference, orderIndex);
    }

    /**
     * Action that carries three references; NavController uses its action id to pick the
     * destination from the navigation graph.
     */
    public static class ActionItems implements NavDirections {
        /**
         * The constructor fills this map; getArguments and the getters read it back with the same
         * key strings.
         */
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap<>();

        @SuppressWarnings("unchecked")
        private ActionItems(String orderReference,
                            String routePointReference, String routeReference) {
            // Checks run in parameter order, each value stored right after its check; a throw
            // means the constructor never returns an object.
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
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionItems that = (ActionItems) object;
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
            // getActionId returns R.id.actionItems on both sides, so equality here is decided by
            // the three references.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            // For references "a", "b", "c" (97, 98, 99): 31 + 97 = 128, then 4066, then 126145,
            // and finally 31 * 126145 = 3910495 plus R.id.actionItems, wrapping in int if needed.
            result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
            result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
            result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Returns the value the constructor stored; the constructor rejects null, so this is
         * non-null for any built instance.
         */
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
        public int getActionId() {
            // Resource id of the navigation action that NavController.navigate reads from this
            // object.
            return R.id.actionItems;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes a caller makes to it do not reach
            // this action's map.
            Bundle __result = new Bundle();
            // The constructor always stores all three keys, so each branch runs; putString keeps
            // the key names the getters use.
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
        @SuppressWarnings("unchecked")
        public String toString() {
            // Calls getActionId, so the text shows the numeric resource id, not its name.
            return "ActionItems(actionId=" + getActionId() + "){"
                    + "orderReference=" + getOrderReference()
                    + ", routePointReference=" + getRoutePointReference()
                    + ", routeReference=" + getRouteReference()
                    + "}";
        }
    }

    /**
     * Action that carries one instruction string, stored under the key "instruction".
     */
    public static class ActionInstructions implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap<>();

        @SuppressWarnings("unchecked")
        private ActionInstructions(String instruction) {
            // Only null is rejected; an empty instruction passes.
            if (instruction == null) {
                throw new IllegalArgumentException("Argument \"instruction\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("instruction", instruction);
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
            ActionInstructions that = (ActionInstructions) object;
            if (arguments.containsKey("instruction") != that.arguments.containsKey("instruction")) {
                return false;
            }
            if (getInstruction() != null ? !getInstruction().equals(that.getInstruction()) : that.getInstruction() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            // For instruction "a" (97): 31 + 97 = 128, then 31 * 128 = 3968 plus
            // R.id.actionInstructions.
            result = 31 * result + (getInstruction() != null ? getInstruction().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        public String getInstruction() {
            return (String) arguments.get("instruction");
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return R.id.actionInstructions;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // The returned Bundle holds only the instruction entry.
            Bundle __result = new Bundle();
            if (arguments.containsKey("instruction")) {
                String instruction = (String) arguments.get("instruction");
                __result.putString("instruction", instruction);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            return "ActionInstructions(actionId=" + getActionId() + "){"
                    + "instruction=" + getInstruction()
                    + "}";
        }
    }

    /**
     * Action that carries three references plus a boolean flag, four entries in all.
     */
    public static class ActionAttachments implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap<>();

        @SuppressWarnings("unchecked")
        private ActionAttachments(String routeReference,
                                  String orderReference, String routePointReference,
                                  boolean isAttachmentsEmpty) {
            // Checks follow this constructor's own order, routeReference first, so when several
            // are null the message names routeReference.
            if (routeReference == null) {
                throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("routeReference", routeReference);
            if (orderReference == null) {
                throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderReference", orderReference);
            if (routePointReference == null) {
                throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("routePointReference", routePointReference);
            // The boolean is autoboxed to Boolean; a primitive cannot be null, so no check is
            // needed.
            this.arguments.put("isAttachmentsEmpty", isAttachmentsEmpty);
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
            ActionAttachments that = (ActionAttachments) object;
            if (arguments.containsKey("routeReference") != that.arguments.containsKey("routeReference")) {
                return false;
            }
            if (getRouteReference() != null ? !getRouteReference().equals(that.getRouteReference()) : that.getRouteReference() != null) {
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
            if (arguments.containsKey("isAttachmentsEmpty") != that.arguments.containsKey("isAttachmentsEmpty")) {
                return false;
            }
            // Unboxes both stored flags; the constructor always puts this key, so neither value is
            // null.
            if (isAttachmentsEmpty() != that.isAttachmentsEmpty()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
            result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
            result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
            // True adds 1 and false adds 0, so two actions that differ only in the flag have final
            // hashes 31 apart, since one more multiply by 31 follows before the action id is
            // added.
            result = 31 * result + (isAttachmentsEmpty() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        public String getRouteReference() {
            return (String) arguments.get("routeReference");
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
        public boolean isAttachmentsEmpty() {
            // The cast unboxes the Boolean the constructor put.
            return (boolean) arguments.get("isAttachmentsEmpty");
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return R.id.actionAttachments;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("routeReference")) {
                String routeReference = (String) arguments.get("routeReference");
                __result.putString("routeReference", routeReference);
            }
            if (arguments.containsKey("orderReference")) {
                String orderReference = (String) arguments.get("orderReference");
                __result.putString("orderReference", orderReference);
            }
            if (arguments.containsKey("routePointReference")) {
                String routePointReference = (String) arguments.get("routePointReference");
                __result.putString("routePointReference", routePointReference);
            }
            if (arguments.containsKey("isAttachmentsEmpty")) {
                // Written with putBoolean, so the Bundle holds a primitive boolean under the same
                // key name.
                boolean isAttachmentsEmpty = (boolean) arguments.get("isAttachmentsEmpty");
                __result.putBoolean("isAttachmentsEmpty", isAttachmentsEmpty);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            return "ActionAttachments(actionId=" + getActionId() + "){"
                    + "routeReference=" + getRouteReference()
                    + ", orderReference=" + getOrderReference()
                    + ", routePointReference=" + getRoutePointReference()
                    + ", isAttachmentsEmpty=" + isAttachmentsEmpty()
                    + "}";
        }
    }

    /**
     * Action to the delivery screen that uses the same four key names and value types that
     * OrderDetailsFragmentArgs reads.
     */
    public static class ActionOrderDetailsFragmentToDeliveryFragment implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap<>();

        @SuppressWarnings("unchecked")
        private ActionOrderDetailsFragmentToDeliveryFragment(String orderReference,
                                                             String routePointReference, String routeReference,
                                                             int orderIndex) {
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
            // Boxed to Integer here and unboxed again in getOrderIndex and getArguments.
            this.arguments.put("orderIndex", orderIndex);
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
            ActionOrderDetailsFragmentToDeliveryFragment that = (ActionOrderDetailsFragmentToDeliveryFragment) object;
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
            result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
            result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
            // orderIndex enters as its raw int, so indices 1 and 2 give final hashes 31 apart, one
            // multiply before the action id is added.
            result = 31 * result + getOrderIndex();
            result = 31 * result + getActionId();
            return result;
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

        @SuppressWarnings("unchecked")
        public int getOrderIndex() {
            // Unboxing cast; the constructor always puts this key, so the value is present.
            return (int) arguments.get("orderIndex");
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            // Fixed for every instance of this class, so equals and hashCode see the same value on
            // both sides.
            return R.id.action_orderDetailsFragment_to_deliveryFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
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
            // putInt stores orderIndex as a primitive, which a receiver reads back with getInt, as
            // OrderDetailsFragmentArgs.fromBundle does.
            if (arguments.containsKey("orderIndex")) {
                int orderIndex = (int) arguments.get("orderIndex");
                __result.putInt("orderIndex", orderIndex);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            // Shows the numeric action id followed by all four values, so a log line identifies
            // both the action and its arguments.
            return "ActionOrderDetailsFragmentToDeliveryFragment(actionId=" + getActionId() + "){"
                    + "orderReference=" + getOrderReference()
                    + ", routePointReference=" + getRoutePointReference()
                    + ", routeReference=" + getRouteReference()
                    + ", orderIndex=" + getOrderIndex()
                    + "}";
        }
    }
}
