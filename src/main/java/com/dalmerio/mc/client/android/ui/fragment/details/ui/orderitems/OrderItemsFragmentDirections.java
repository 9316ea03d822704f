/*
 * Builds the three navigation actions that leave the order items screen: adding a new item,
 * showing one item and opening the scan screen. Each static factory passes its parameters to a
 * private constructor, which rejects null strings and stores every value in that action's own map.
 * A NavController then takes the R.id action from getActionId and a Bundle built from that map
 * from getArguments. For each action, equals, hashCode and toString cover all its arguments plus
 * the action id.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

import java.util.HashMap;

public class OrderItemsFragmentDirections {
  /**
   * Throws IllegalArgumentException if either string is null. Here itemId is a String under key
   * itemId, unlike the int under itemID in actionShowItem; Bundle keys are case-sensitive, so the
   * two stay distinct.
   */
  public static ActionNewItemAction actionNewItem(String itemId, String orderReference) {
    return new ActionNewItemAction(itemId, orderReference);
  }

  /**
   * The boolean and int cannot be null, so only the three strings can make this throw. The first
   * null in the order orderReference, routePointReference, routeReference is the one reported.
   */
  public static ActionShowItemAction actionShowItem(boolean fromScanRotation, int itemID,
      String orderReference, String routePointReference, String routeReference) {
    return new ActionShowItemAction(fromScanRotation, itemID, orderReference, routePointReference, routeReference);
  }

  /**
   * Takes the same three keys that OrderItemsFragmentArgs requires, so values read from one can be
   * passed straight into the other.
   */
  public static ScanFragmentAction actionScanFragment(String orderReference,
      String routePointReference, String routeReference) {
    return new ScanFragmentAction(orderReference, routePointReference, routeReference);
  }

  public static class ScanFragmentAction implements NavDirections {
    /**
     * The constructor fills all three keys with non-null Strings and nothing changes them later.
     * So the containsKey guards in getArguments and equals always hold.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ScanFragmentAction(String orderReference, String routePointReference,
        String routeReference) {
      // A null throws before the constructor returns, so a partly filled action never reaches a
      // caller even though earlier keys were already put.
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

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changing the returned Bundle leaves the stored
      // arguments as they were.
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
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant for this class, so two ScanFragmentAction objects never differ here, though it
      // still takes part in equals and hashCode.
      return R.id.scanFragment;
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderItemsFragmentDirections.ScanFragmentAction that = (OrderItemsFragmentDirections.ScanFragmentAction) object;
      if (arguments.containsKey("orderReference") != that.arguments.containsKey("orderReference")) {
        return false;
      }
      // Null-aware comparison. Both values are always non-null after construction, so this reduces
      // to String.equals.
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
      // Folds four values with multiplier 31 starting from 1. For string hashes h1, h2, h3 and
      // action id a the result is 923521 + 29791*h1 + 961*h2 + 31*h3 + a, with int overflow
      // wrapping.
      result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
      result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
      result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For A1, P2, R3 this prints ScanFragment(actionId= followed by the numeric id, then
      // {orderReference=A1, routePointReference=P2, routeReference=R3}.
      return "ScanFragment(actionId=" + getActionId() + "){"
          + "orderReference=" + getOrderReference()
          + ", routePointReference=" + getRoutePointReference()
          + ", routeReference=" + getRouteReference()
          + "}";
    }
  }

  public static class ActionNewItemAction implements NavDirections {
    /**
     * After construction this holds exactly two keys, itemId and orderReference, both with
     * non-null Strings.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewItemAction(String itemId, String orderReference) {
      if (itemId == null) {
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemId", itemId);
      if (orderReference == null) {
        throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderReference", orderReference);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Both values go into the Bundle with putString, so the receiving side reads itemId as a
      // String.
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
      return R.id.actionNewItem;
    }

    @SuppressWarnings("unchecked")
    public String getItemId() {
      return (String) arguments.get("itemId");
    }

    @SuppressWarnings("unchecked")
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
      OrderItemsFragmentDirections.ActionNewItemAction that = (OrderItemsFragmentDirections.ActionNewItemAction) object;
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
      // Same fold over three values: 29791 + 961*h(itemId) + 31*h(orderReference) + actionId,
      // wrapping on overflow.
      result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
      result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // actionNewItem("7", "A1") prints ActionNewItem(actionId= followed by the numeric id, then
      // {itemId=7, orderReference=A1}.
      return "ActionNewItem(actionId=" + getActionId() + "){"
          + "itemId=" + getItemId()
          + ", orderReference=" + getOrderReference()
          + "}";
    }
  }

  public static class ActionShowItemAction implements NavDirections {
    /**
     * Mixes types. Autoboxing stores fromScanRotation as a Boolean and itemID as an Integer, next
     * to three Strings.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionShowItemAction(boolean fromScanRotation, int itemID, String orderReference,
        String routePointReference, String routeReference) {
      // The primitives are stored before any null check and cannot be null, so every instance has
      // both keys.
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

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromScanRotation")) {
        // Written with putBoolean here and putInt for itemID, so the receiving side must read
        // these two keys as boolean and int.
        boolean fromScanRotation = (boolean) arguments.get("fromScanRotation");
        __result.putBoolean("fromScanRotation", fromScanRotation);
      }
      if (arguments.containsKey("itemID")) {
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
      // Unboxing cast; the constructor always stores this key, so it never meets a null.
      return (boolean) arguments.get("fromScanRotation");
    }

    @SuppressWarnings("unchecked")
    public int getItemID() {
      return (int) arguments.get("itemID");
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
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderItemsFragmentDirections.ActionShowItemAction that = (OrderItemsFragmentDirections.ActionShowItemAction) object;
      if (arguments.containsKey("fromScanRotation") != that.arguments.containsKey("fromScanRotation")) {
        return false;
      }
      // Primitives compare by value with !=, while the strings below need the null-aware equals.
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
      // True adds 1 and false adds 0, and itemID adds its raw value. For fromScanRotation=true and
      // itemID=5 the first two steps give 31*(31+1)+5 = 997 before the strings are folded in.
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
      // actionShowItem(false, 5, "A1", "P2", "R3") prints the action id, then
      // {fromScanRotation=false, itemID=5, orderReference=A1, routePointReference=P2,
      // routeReference=R3}.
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
