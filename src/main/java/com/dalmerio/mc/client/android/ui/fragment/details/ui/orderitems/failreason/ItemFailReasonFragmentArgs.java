/*
 * Reads four required arguments for the item fail-reason screen from a navigation Bundle: an int
 * itemID and three strings, orderReference, routePointReference and routeReference. fromBundle is
 * the only path that builds an instance. It checks the keys in that order and throws
 * IllegalArgumentException at the first one that is absent, or at a string that maps to null. On
 * success all four values sit in the private map. The getters cast them back out, and equals,
 * hashCode and toString compare, fold and print all four.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ItemFailReasonFragmentArgs implements NavArgs {
  /**
   * Holds itemID boxed as an Integer and the three references as Strings; getItemID unboxes on
   * every read.
   */
  private final HashMap arguments = new HashMap();

  private ItemFailReasonFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ItemFailReasonFragmentArgs fromBundle(Bundle bundle) {
    ItemFailReasonFragmentArgs __result = new ItemFailReasonFragmentArgs();
    bundle.setClassLoader(ItemFailReasonFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("itemID")) {
      int itemID;
      // Only presence is checked for the int. Bundle.getInt returns 0 when the key holds a value
      // of another type, so a non-int itemID is read as 0 instead of failing.
      itemID = bundle.getInt("itemID");
      __result.arguments.put("itemID", itemID);
    } else {
      throw new IllegalArgumentException("Required argument \"itemID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderReference")) {
      String orderReference;
      orderReference = bundle.getString("orderReference");
      if (orderReference == null) {
        throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderReference", orderReference);
    } else {
      throw new IllegalArgumentException("Required argument \"orderReference\" is missing and does not have an android:defaultValue");
    }
    // Checked before routeReference, so a Bundle missing both reports routePointReference.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getItemID() {
    // The cast unboxes the stored Integer. On an instance from fromBundle the key is always
    // present, so the value being unboxed is never null.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ItemFailReasonFragmentArgs that = (ItemFailReasonFragmentArgs) object;
    if (arguments.containsKey("itemID") != that.arguments.containsKey("itemID")) {
      return false;
    }
    // itemID is a primitive, so it is compared with != and needs no null handling.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The int is added directly, with no hashCode call. Example with itemID 5 and references "a",
    // "b", "c" in fold order: 31*1+5 = 36, 31*36+97 = 1213, 31*1213+98 = 37701, 31*37701+99 =
    // 1168830.
    result = 31 * result + getItemID();
    result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
    result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
    result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the fields in the same order that equals and hashCode use.
    return "ItemFailReasonFragmentArgs{"
        + "itemID=" + getItemID()
        + ", orderReference=" + getOrderReference()
        + ", routePointReference=" + getRoutePointReference()
        + ", routeReference=" + getRouteReference()
        + "}";
  }
}
