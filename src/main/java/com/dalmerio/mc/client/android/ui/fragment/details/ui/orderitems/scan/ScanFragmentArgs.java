/*
 * Reads three required string arguments, orderReference, routePointReference and routeReference,
 * out of a Bundle and exposes them through typed getters as an androidx Navigation NavArgs. The
 * constructor is private, so fromBundle is the only way to get an instance. It throws
 * IllegalArgumentException when any key is missing or holds null, so every instance it returns
 * holds all three values. The values sit in a raw HashMap keyed by argument name, and equals,
 * hashCode and toString read them back through the getters.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ScanFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; the map is raw, so each getter casts its entry back to String,
   * and only fromBundle fills it.
   */
  private final HashMap arguments = new HashMap();

  private ScanFragmentArgs() {}

  @SuppressWarnings("unchecked")
  @NonNull
  public static ScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanFragmentArgs __result = new ScanFragmentArgs();
    // Set before any read so that values the bundle unparcels are resolved with this class's
    // loader.
    bundle.setClassLoader(ScanFragmentArgs.class.getClassLoader());
    // The three arguments are checked in a fixed order and the first failure throws, so a bundle
    // lacking both orderReference and routeReference reports only orderReference.
    if (bundle.containsKey("orderReference")) {
      String orderReference;
      orderReference = bundle.getString("orderReference");
      // A key can be present yet read as null, for example after putString("orderReference", null)
      // or when the key holds a value that is not a String; both cases are rejected here.
      if (orderReference == null) {
        throw new IllegalArgumentException(
                "Argument \"orderReference\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderReference", orderReference);
    } else {
      throw new IllegalArgumentException("Required argument \"orderReference\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("routePointReference")) {
      String routePointReference;
      routePointReference = bundle.getString("routePointReference");
      if (routePointReference == null) {
        throw new IllegalArgumentException(
                "Argument \"routePointReference\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("routePointReference", routePointReference);
    } else {
      throw new IllegalArgumentException("Required argument \"routePointReference\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("routeReference")) {
      String routeReference;
      routeReference = bundle.getString("routeReference");
      if (routeReference == null) {
        throw new IllegalArgumentException(
                "Argument \"routeReference\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("routeReference", routeReference);
    } else {
      throw new IllegalArgumentException("Required argument \"routeReference\" is missing and does not have an android:defaultValue");
    }
    // Reaching this point means all three keys were present with non-null strings.
    return __result;
  }

  /**
   * An instance from fromBundle always holds a non-null value here.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getOrderReference() {
    return (String) arguments.get("orderReference");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRoutePointReference() {
    return (String) arguments.get("routePointReference");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRouteReference() {
    return (String) arguments.get("routeReference");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    // Each argument is compared first on whether its key is present and then on value; for
    // instances from fromBundle all keys are present, so the string values decide the result.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScanFragmentArgs that = (ScanFragmentArgs) object;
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
    // Combines the three values in the same order equals checks them, with null counting as 0:
    // result = 29791 + 961*h(orderReference) + 31*h(routePointReference) + h(routeReference),
    // wrapping on int overflow.
    int result = 1;
    result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
    result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
    result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // With the values A, B and C this prints ScanFragmentArgs{orderReference=A,
    // routePointReference=B, routeReference=C}.
    return "ScanFragmentArgs{"
        + "orderReference=" + getOrderReference()
        + ", routePointReference=" + getRoutePointReference()
        + ", routeReference=" + getRouteReference()
        + "}";
  }
}
