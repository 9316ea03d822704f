/*
 * Reads the three required string arguments of the order items screen out of a navigation Bundle
 * and holds them for typed access. fromBundle is the only way to get an instance. It checks that
 * orderReference, routePointReference and routeReference are each present and non-null, then
 * stores them in one map. The getters, equals, hashCode and toString all read back from that map.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderItemsFragmentArgs implements NavArgs {
  /**
   * Map from argument key to value. Only fromBundle writes to it, so every instance holds all
   * three keys, each with a non-null String.
   */
  private final HashMap values = new HashMap();

  /**
   * Private, so each instance passes the required-argument checks in fromBundle.
   */
  private OrderItemsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OrderItemsFragmentArgs fromBundle(Bundle bundle) {
    OrderItemsFragmentArgs __result = new OrderItemsFragmentArgs();
    // Gives the Bundle this class's loader for any unparceling during the reads below. This
    // changes the caller's Bundle itself.
    bundle.setClassLoader(OrderItemsFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order, so a Bundle missing several arguments reports only the
    // first; an empty Bundle fails on orderReference. A key holding a non-String value reads back
    // as null from getString and is rejected as null rather than as missing.
    if (bundle.containsKey("orderReference")) {
      String orderReference;
      orderReference = bundle.getString("orderReference");
      if (orderReference == null) {
        throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("orderReference", orderReference);
    } else {
      throw new IllegalArgumentException("Required argument \"orderReference\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("routePointReference")) {
      String routePointReference;
      routePointReference = bundle.getString("routePointReference");
      if (routePointReference == null) {
        throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("routePointReference", routePointReference);
    } else {
      throw new IllegalArgumentException("Required argument \"routePointReference\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("routeReference")) {
      String routeReference;
      routeReference = bundle.getString("routeReference");
      if (routeReference == null) {
        throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("routeReference", routeReference);
    } else {
      throw new IllegalArgumentException("Required argument \"routeReference\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getOrderReference() {
    return (String) values.get("orderReference");
  }

  @SuppressWarnings("unchecked")
  public String getRoutePointReference() {
    return (String) values.get("routePointReference");
  }

  @SuppressWarnings("unchecked")
  public String getRouteReference() {
    return (String) values.get("routeReference");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderItemsFragmentArgs that = (OrderItemsFragmentArgs) object;
    // Both sides always hold all three keys, so these presence checks pass and equality comes down
    // to String.equals on each value in turn.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fold with multiplier 31 starting from 1. For value hashes h1, h2, h3 the result is 29791 +
    // 961*h1 + 31*h2 + h3, wrapping on int overflow, and it uses the same values as equals.
    result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
    result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
    result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For values A1, P2, R3 this prints OrderItemsFragmentArgs{orderReference=A1,
    // routePointReference=P2, routeReference=R3}.
    return "OrderItemsFragmentArgs{"
        + "orderReference=" + getOrderReference()
        + ", routePointReference=" + getRoutePointReference()
        + ", routeReference=" + getRouteReference()
        + "}";
  }
}
