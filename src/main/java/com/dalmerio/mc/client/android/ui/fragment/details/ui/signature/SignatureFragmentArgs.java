/*
 * Holds the two String navigation arguments for the signature screen, routePointReference and
 * orderReference, read from a Bundle. fromBundle() is the only way to build one, since the
 * constructor is private. It rejects a missing or null value for either key with
 * IllegalArgumentException, so every instance it returns holds two non-null strings. The getters
 * read from the internal map, and equals, hashCode and toString are defined over both values.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.signature;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignatureFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Only fromBundle() writes to it, so its contents do not change
   * after construction.
   */
  private final HashMap arguments = new HashMap();

  private SignatureFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SignatureFragmentArgs fromBundle(Bundle bundle) {
    SignatureFragmentArgs __result = new SignatureFragmentArgs();
    // Sets this class's loader on the bundle before any read, because Bundle uses it when
    // unmarshalling stored values.
    bundle.setClassLoader(SignatureFragmentArgs.class.getClassLoader());
    // A key that is present but holds null and a key that is absent are both errors, reported with
    // different messages. For example, routePointReference=null throws the "non-null" message, and
    // a bundle without that key throws the "missing" message. This check runs before the
    // orderReference check, so when both are missing only routePointReference is reported.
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
  public String getOrderReference() {
    // Cast from the raw map. It returns null only if the key was never stored, which fromBundle()
    // prevents.
    return (String) arguments.get("orderReference");
  }

  @SuppressWarnings("unchecked")
  public String getRoutePointReference() {
    return (String) arguments.get("routePointReference");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SignatureFragmentArgs that = (SignatureFragmentArgs) object;
    // Compares key presence first, then values with a null-safe equals. For instances built by
    // fromBundle() both keys are always present, so only the value checks can differ.
    if (arguments.containsKey("routePointReference") != that.arguments.containsKey("routePointReference")) {
      return false;
    }
    if (getRoutePointReference() != null ? !getRoutePointReference().equals(that.getRoutePointReference()) : that.getRoutePointReference() != null) {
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
    // Combines the two hashes with a multiplier of 31, starting from 1. With both values null,
    // result goes 1 → 31 → 961.
    result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
    result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignatureFragmentArgs{"
        + "routePointReference=" + getRoutePointReference()
        + ", orderReference=" + getOrderReference()
        + "}";
  }
}
