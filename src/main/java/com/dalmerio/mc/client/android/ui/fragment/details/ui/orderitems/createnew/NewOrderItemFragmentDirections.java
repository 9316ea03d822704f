/*
 * Builds the navigation step from the new-order-item screen to the destination
 * R.id.scanFieldFragment, carrying an item id and an order reference. actionScanField is the only
 * entry point and passes both strings to ScanFieldAction, whose constructor rejects null and
 * stores them in a private map. A NavController reads getActionId and getArguments from the action
 * to navigate. getArguments writes the values under the keys "itemID" and "orderReference".
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

import java.util.HashMap;

public class NewOrderItemFragmentDirections {
  public static ScanFieldAction actionScanField(String itemID, String orderReference) {
    return new ScanFieldAction(itemID, orderReference);
  }

  public static class ScanFieldAction implements NavDirections {
    /**
     * Filled only by the constructor and never changed afterwards, so both keys are present for
     * the object's whole life.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ScanFieldAction(String itemID, String orderReference) {
      if (itemID == null) {
        throw new IllegalArgumentException("Argument \"itemID\" is marked as non-null but was passed a null value.");
      }
      arguments.put("itemID", itemID);
      if (orderReference == null) {
        throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
      }
      arguments.put("orderReference", orderReference);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so callers can change the result without touching
      // this action's map. Both containsKey checks always hold, because the constructor stores
      // both keys or throws.
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemID")) {
        String itemID = (String) arguments.get("itemID");
        __result.putString("itemID", itemID);
      }
      if (arguments.containsKey("orderReference")) {
        String orderReference = (String) arguments.get("orderReference");
        __result.putString("orderReference", orderReference);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Every ScanFieldAction returns this same constant, which is the id the navigation library
      // navigates by.
      return R.id.scanFieldFragment;
    }

    @SuppressWarnings("unchecked")
    public String getItemID() {
      return (String) arguments.get("itemID");
    }

    @SuppressWarnings("unchecked")
    public String getOrderReference() {
      return (String) arguments.get("orderReference");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ScanFieldAction that = (ScanFieldAction) object;
      if (arguments.containsKey("itemID") != that.arguments.containsKey("itemID")) {
        return false;
      }
      if (getItemID() != null ? !getItemID().equals(that.getItemID()) : that.getItemID() != null) {
        return false;
      }
      if (arguments.containsKey("orderReference") != that.arguments.containsKey("orderReference")) {
        return false;
      }
      if (getOrderReference() != null ? !getOrderReference().equals(that.getOrderReference()) : that.getOrderReference() != null) {
        return false;
      }
      // Checked only after both arguments match. Because the id is a constant, two
      // ScanFieldActions with equal arguments are always equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked number for "a" and "b": 31*1+97 = 128, then 31*128+98 = 4066, then 31*4066 plus
      // getActionId().
      result = 31 * result + (getItemID() != null ? getItemID().hashCode() : 0);
      result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric resource id, not a name, followed by both arguments.
      return "ScanFieldFragment(actionId=" + getActionId() + "){"
          + "itemID=" + getItemID()
          + ", orderReference=" + getOrderReference()
          + "}";
    }
  }
}
