/*
 * Builds the navigation actions that lead away from the scan screen, each as a NavDirections
 * object that pairs an action id from R.id with a Bundle of arguments. The constructors are
 * private, so the two static factories are the entry points. Each factory throws
 * IllegalArgumentException when a string argument is null. A navigation call reads getActionId to
 * pick the route and getArguments for the Bundle handed to the destination. The Bundle keys are
 * the same names each class stores in its HashMap, and the three reference keys match those that
 * ScanFragmentArgs reads.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

import java.util.HashMap;

public class ScanFragmentDirections {
  @NonNull
  public static ActionNewItem actionNewItem(@NonNull String itemId, @NonNull String orderReference) {
    return new ActionNewItem(itemId, orderReference);
  }

  @NonNull
  public static ActionShowItem actionShowItem(boolean fromScanRotation, int itemID,
      @NonNull String orderReference, @NonNull String routePointReference,
      @NonNull String routeReference) {
    return new ActionShowItem(fromScanRotation, itemID, orderReference, routePointReference, routeReference);
  }

  public static class ActionNewItem implements NavDirections {
    /**
     * Holds the arguments by name; the constructor fills it once and the getters and getArguments
     * only read it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewItem(@NonNull String itemId, @NonNull String orderReference) {
      // The null checks are interleaved with the puts, so a null itemId throws before anything is
      // stored; a null orderReference throws after itemId is stored, but the half-built object is
      // never returned.
      if (itemId == null) {
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemId", itemId);
      if (orderReference == null) {
        throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderReference", orderReference);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call from whatever keys the map holds; the constructor
      // always stores both keys, so the result always carries itemId and orderReference.
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemId")) {
        String itemId = (String) arguments.get("itemId");
        __result.putString("itemId", itemId);
      }
      if (arguments.containsKey("orderReference")) {
        String orderReference = (String) arguments.get("orderReference");
        __result.putString("orderReference", orderReference);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id names this action in the navigation graph; it also feeds equals and
      // hashCode, so two actions with equal arguments but different ids would differ.
      return R.id.actionNewItem;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getItemId() {
      return (String) arguments.get("itemId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderReference() {
      return (String) arguments.get("orderReference");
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
      ActionNewItem that = (ActionNewItem) object;
      // Key presence is compared before values, so an instance missing a key never equals one that
      // has it, even when the other's value is null.
      if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
        return false;
      }
      if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
        return false;
      }
      if (arguments.containsKey("orderReference") != that.arguments.containsKey("orderReference")) {
        return false;
      }
      if (getOrderReference() != null ? !getOrderReference().equals(that.getOrderReference()) : that.getOrderReference() != null) {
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
      // Combining the values gives result = 29791 + 961*h(itemId) + 31*h(orderReference) +
      // actionId, with null counting as 0 and int overflow wrapping.
      result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
      result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewItem(actionId=" + getActionId() + "){"
          + "itemId=" + getItemId()
          + ", orderReference=" + getOrderReference()
          + "}";
    }
  }

  public static class ActionShowItem implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionShowItem(boolean fromScanRotation, int itemID, @NonNull String orderReference,
        @NonNull String routePointReference, @NonNull String routeReference) {
      // The boolean and int are autoboxed into the map; primitives cannot be null, so only the
      // three strings are checked.
      this.arguments.put("fromScanRotation", fromScanRotation);
      this.arguments.put("itemID", itemID);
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromScanRotation")) {
        // The cast unboxes the stored Boolean back into a primitive before it is written with
        // putBoolean.
        boolean fromScanRotation = (boolean) arguments.get("fromScanRotation");
        __result.putBoolean("fromScanRotation", fromScanRotation);
      }
      if (arguments.containsKey("itemID")) {
        // Same unboxing for the stored Integer, written with putInt so the receiver must read it
        // as an int.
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
      return R.id.actionShowItem;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromScanRotation() {
      // Unboxing needs the key to be present; the constructor always stores it, so every instance
      // returns a value.
      return (boolean) arguments.get("fromScanRotation");
    }

    @SuppressWarnings("unchecked")
    public int getItemID() {
      return (int) arguments.get("itemID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderReference() {
      return (String) arguments.get("orderReference");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRoutePointReference() {
      return (String) arguments.get("routePointReference");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionShowItem that = (ActionShowItem) object;
      if (arguments.containsKey("fromScanRotation") != that.arguments.containsKey("fromScanRotation")) {
        return false;
      }
      // The primitive arguments are compared directly with != instead of equals.
      if (getFromScanRotation() != that.getFromScanRotation()) {
        return false;
      }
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
      // The boolean adds 1 or 0, and itemID adds its own value; for example itemID 5 adds 5 at
      // this step before the later multiplications by 31.
      result = 31 * result + (getFromScanRotation() ? 1 : 0);
      result = 31 * result + getItemID();
      result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
      result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
      result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // With itemID 7 and fromScanRotation true this prints
      // ActionShowItem(actionId=<id>){fromScanRotation=true, itemID=7, orderReference=…,
      // routePointReference=…, routeReference=…}.
      return "ActionShowItem(actionId=" + getActionId() + "){"
          + "fromScanRotation=" + getFromScanRotation()
          + ", itemID=" + getItemID()
          + ", orderReference=" + getOrderReference()
          + ", routePointReference=" + getRoutePointReference()
          + ", routeReference=" + getRouteReference()
          + "}";
    }
  }
}
