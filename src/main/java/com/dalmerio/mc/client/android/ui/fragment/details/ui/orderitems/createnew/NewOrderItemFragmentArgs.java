/*
 * Holds the two string arguments, itemId and orderReference, that a screen receives in a
 * navigation Bundle. An instance can only be built through fromBundle, which copies each key into
 * a private map. It throws IllegalArgumentException when either key is absent or maps to null, so
 * every instance holds both values as non-null strings. The getters, equals, hashCode and toString
 * all read back through that map.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewOrderItemFragmentArgs implements NavArgs {
  /**
   * Keyed by the Bundle key names; the values have no declared type beyond the String casts in the
   * getters.
   */
  private final HashMap arguments = new HashMap();

  private NewOrderItemFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static NewOrderItemFragmentArgs fromBundle(Bundle bundle) {
    NewOrderItemFragmentArgs __result = new NewOrderItemFragmentArgs();
    // Set before the first read, because reading a Bundle unparcels its contents with this class
    // loader.
    bundle.setClassLoader(NewOrderItemFragmentArgs.class.getClassLoader());
    // Keys are read in a fixed order, so when both are missing the exception names itemId.
    if (bundle.containsKey("itemId")) {
      String itemId;
      itemId = bundle.getString("itemId");
      if (itemId == null) {
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("itemId", itemId);
    } else {
      throw new IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue");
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getItemId() {
    return (String) arguments.get("itemId");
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
    NewOrderItemFragmentArgs that = (NewOrderItemFragmentArgs) object;
    // After fromBundle both instances hold both keys, so equality comes down to the null-safe
    // string comparisons that follow.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With itemId "1" (hash 49) and orderReference "x" (hash 120): 31*1+49 = 80, then 31*80+120 =
    // 2600.
    result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
    result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewOrderItemFragmentArgs{"
        + "itemId=" + getItemId()
        + ", orderReference=" + getOrderReference()
        + "}";
  }
}
