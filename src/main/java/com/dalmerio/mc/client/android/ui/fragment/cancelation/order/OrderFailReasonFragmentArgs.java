/*
 * Reads the four required arguments of the order-fail-reason screen into a private map: one
 * boolean flag and three string references. A missing key, or a null string, throws an
 * IllegalArgumentException. Instances come only from fromBundle, so all four keys are always
 * present, and the getters, equals, hashCode and toString rely on that. The string keys use the
 * long reference names that ConfirmationAction also writes.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderFailReasonFragmentArgs implements NavArgs {
  /**
   * Holds a Boolean for isOrderFail and Strings for the three references, keyed by argument name.
   */
  @SuppressWarnings("unchanged")
  private final HashMap values = new HashMap<>();

  private OrderFailReasonFragmentArgs() {

  }

  @SuppressWarnings("unchanged")
  public static OrderFailReasonFragmentArgs fromBundle(@NonNull Bundle bundle) {
    final OrderFailReasonFragmentArgs result = new OrderFailReasonFragmentArgs();
    bundle.setClassLoader(OrderFailReasonFragmentArgs.class.getClassLoader());
    // Only presence is checked for the flag, because getBoolean returns a primitive and cannot
    // yield null. If the key holds a value of another type, getBoolean returns false.
    if (bundle.containsKey("isOrderFail")) {
      boolean isOrderFail;
      isOrderFail = bundle.getBoolean("isOrderFail");
      // The value is autoboxed to Boolean before it is stored.
      result.values.put("isOrderFail", isOrderFail);
    } else {
      throw new IllegalArgumentException("Required argument \"isOrderFail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderReference")) {
      String orderReference;
      orderReference = bundle.getString("orderReference");
      if (orderReference == null) {
        throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
      }
      result.values.put("orderReference", orderReference);
    } else {
      throw new IllegalArgumentException("Required argument \"orderReference\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("routeReference")) {
      String routeReference;
      routeReference = bundle.getString("routeReference");
      if (routeReference == null) {
        throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
      }
      result.values.put("routeReference", routeReference);
    } else {
      throw new IllegalArgumentException("Required argument \"routeReference\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("routePointReference")) {
      String routePointReference;
      routePointReference = bundle.getString("routePointReference");
      if (routePointReference == null) {
        throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
      }
      result.values.put("routePointReference", routePointReference);
    } else {
      throw new IllegalArgumentException("Required argument \"routePointReference\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  /**
   * Unboxes the stored Boolean through the cast; this relies on fromBundle having stored the key,
   * which it always does before returning.
   */
  @SuppressWarnings("unchanged")
  public boolean getIsOrderFail() {
    return (boolean) values.get("isOrderFail");
  }

  @SuppressWarnings("unchanged")
  public String getOrderReference() {
    return (String) values.get("orderReference");
  }

  @SuppressWarnings("unchanged")
  public String getRoutePointReference() {
    return (String) values.get("routePointReference");
  }

  @SuppressWarnings("unchanged")
  public String getRouteReference() {
    return (String) values.get("routeReference");
  }

  /**
   * Compares the flag as a primitive, then each reference by presence and String.equals.
   */
  @Override
  @SuppressWarnings("unchanged")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    OrderFailReasonFragmentArgs that = (OrderFailReasonFragmentArgs) object;
    if (values.containsKey("isOrderFail") != that.values.containsKey("isOrderFail")) {
      return false;
    }
    if (getIsOrderFail() != that.getIsOrderFail()) {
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
    return true;
  }

  /**
   * The flag adds 1 when true and 0 when false, so after the first step the result is 32 for true
   * and 31 for false. Each reference hash is then folded in with the multiplier 31.
   */
  @Override
  @SuppressWarnings("unchanged")
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsOrderFail() ? 1 : 0);
    result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
    result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
    result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
    return result;
  }

  /**
   * Prints the flag as true or false, followed by the three references in the same order as
   * equals.
   */
  @Override
  @SuppressWarnings("unchanged")
  public String toString() {
    return "OrderFailReasonFragmentArgs{"
        + "isOrderFail=" + getIsOrderFail()
        + ", orderReference=" + getOrderReference()
        + ", routeReference=" + getRouteReference()
        + ", routePointReference=" + getRoutePointReference()
        + "}";
  }
}
