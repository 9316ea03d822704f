/*
 * Reads the six string arguments the successful-cancellation screen needs from a Bundle into a
 * private map, rejecting any that are absent or null with an IllegalArgumentException. The only
 * way to get an instance is fromBundle, so every instance holds all six keys with non-null values,
 * and the getters just read them back. equals, hashCode and toString go through the arguments in
 * one fixed order: failType, routeRef, routePointRef, orderRef, failReason, comment. These are
 * exactly the keys SuccessCancelOrderAction.getArguments writes, so a Bundle built there passes
 * every check here.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SuccessfulCancellationFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, each value a String; filled only inside fromBundle, because both the
   * map and the constructor are private.
   */
  @SuppressWarnings("unchanged")
  private final HashMap values = new HashMap<>();

  /**
   * Private so that fromBundle is the only way to build an instance; callers can never hold one
   * with a partly filled map.
   */
  private SuccessfulCancellationFragmentArgs() {

  }

  /**
   * Checks the arguments one at a time in a fixed order and throws on the first one that fails;
   * nothing is returned in that case. For example, a bundle with failType and routeRef but no
   * routePointRef fails with the "routePointRef" message after two values were already stored, and
   * that half-filled result is dropped.
   */
  @SuppressWarnings("unchanged")
  public static SuccessfulCancellationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    final SuccessfulCancellationFragmentArgs result = new SuccessfulCancellationFragmentArgs();
    // Sets the loader the bundle uses if it must unparcel its contents; it is done before the
    // first key is read.
    bundle.setClassLoader(SuccessfulCancellationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("failType")) {
      String failType;
      failType = bundle.getString("failType");
      // A key that is present but mapped to null passes containsKey, so this separate check is
      // what rejects it; absent and null keys therefore fail with different messages.
      if (failType == null) {
        throw new IllegalArgumentException("Argument \"failType\" is marked as non-null but was passed a null value.");
      }
      result.values.put("failType", failType);
    } else {
      throw new IllegalArgumentException("Required argument \"failType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("routeRef")) {
      String routeRef;
      routeRef = bundle.getString("routeRef");
      if (routeRef == null) {
        throw new IllegalArgumentException("Argument \"routeRef\" is marked as non-null but was passed a null value.");
      }
      result.values.put("routeRef", routeRef);
    } else {
      throw new IllegalArgumentException("Required argument \"routeRef\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("routePointRef")) {
      String routePointRef;
      routePointRef = bundle.getString("routePointRef");
      if (routePointRef == null) {
        throw new IllegalArgumentException("Argument \"routePointRef\" is marked as non-null but was passed a null value.");
      }
      result.values.put("routePointRef", routePointRef);
    } else {
      throw new IllegalArgumentException("Required argument \"routePointRef\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderRef")) {
      String orderRef;
      orderRef = bundle.getString("orderRef");
      if (orderRef == null) {
        throw new IllegalArgumentException("Argument \"orderRef\" is marked as non-null but was passed a null value.");
      }
      result.values.put("orderRef", orderRef);
    } else {
      throw new IllegalArgumentException("Required argument \"orderRef\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("failReason")) {
      String failReason;
      failReason = bundle.getString("failReason");
      if (failReason == null) {
        throw new IllegalArgumentException("Argument \"failReason\" is marked as non-null but was passed a null value.");
      }
      result.values.put("failReason", failReason);
    } else {
      throw new IllegalArgumentException("Required argument \"failReason\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("comment")) {
      String comment;
      comment = bundle.getString("comment");
      if (comment == null) {
        throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
      }
      result.values.put("comment", comment);
    } else {
      throw new IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  /**
   * Never returns null on an instance from fromBundle, since that method stores every key with a
   * non-null value; the same holds for the other getters.
   */
  @SuppressWarnings("unchanged")
  public String getComment() {
    return (String) values.get("comment");
  }

  @SuppressWarnings("unchanged")
  public String getFailReason() {
    return (String) values.get("failReason");
  }

  @SuppressWarnings("unchanged")
  public String getFailType() {
    return (String) values.get("failType");
  }

  @SuppressWarnings("unchanged")
  public String getOrderRef() {
    return (String) values.get("orderRef");
  }

  @SuppressWarnings("unchanged")
  public String getRoutePointRef() {
    return (String) values.get("routePointRef");
  }

  /**
   * For each argument it compares presence first and then the value. Because fromBundle always
   * stores all six keys, the presence checks always agree in practice, and equality comes down to
   * six String.equals comparisons.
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
    SuccessfulCancellationFragmentArgs that = (SuccessfulCancellationFragmentArgs) object;
    if (values.containsKey("failType") != that.values.containsKey("failType")) {
      return false;
    }
    if (getFailType() != null ? !getFailType().equals(that.getFailType()) : that.getFailType() != null) {
      return false;
    }
    if (values.containsKey("routeRef") != that.values.containsKey("routeRef")) {
      return false;
    }
    if (getRouteRef() != null ? !getRouteRef().equals(that.getRouteRef()) : that.getRouteRef() != null) {
      return false;
    }
    if (values.containsKey("routePointRef") != that.values.containsKey("routePointRef")) {
      return false;
    }
    if (getRoutePointRef() != null ? !getRoutePointRef().equals(that.getRoutePointRef()) : that.getRoutePointRef() != null) {
      return false;
    }
    if (values.containsKey("orderRef") != that.values.containsKey("orderRef")) {
      return false;
    }
    if (getOrderRef() != null ? !getOrderRef().equals(that.getOrderRef()) : that.getOrderRef() != null) {
      return false;
    }
    if (values.containsKey("failReason") != that.values.containsKey("failReason")) {
      return false;
    }
    if (getFailReason() != null ? !getFailReason().equals(that.getFailReason()) : that.getFailReason() != null) {
      return false;
    }
    if (values.containsKey("comment") != that.values.containsKey("comment")) {
      return false;
    }
    if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchanged")
  public String getRouteRef() {
    return (String) values.get("routeRef");
  }

  /**
   * Uses the same fields in the same order as equals, so equal instances get equal hashes.
   * Starting from 1, each step multiplies by 31 and adds the next hash; after failType the result
   * is 31 + failType.hashCode(). Int overflow wraps silently, and that does not affect
   * consistency.
   */
  @Override
  @SuppressWarnings("unchanged")
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getFailType() != null ? getFailType().hashCode() : 0);
    result = 31 * result + (getRouteRef() != null ? getRouteRef().hashCode() : 0);
    result = 31 * result + (getRoutePointRef() != null ? getRoutePointRef().hashCode() : 0);
    result = 31 * result + (getOrderRef() != null ? getOrderRef().hashCode() : 0);
    result = 31 * result + (getFailReason() != null ? getFailReason().hashCode() : 0);
    result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
    return result;
  }

  /**
   * Lists the arguments in the same order as equals; a null value would print as "null".
   */
  @Override
  @SuppressWarnings("unchanged")
  public String toString() {
    return "SuccessfulCancellationFragmentArgs{"
        + "failType=" + getFailType()
        + ", routeRef=" + getRouteRef()
        + ", routePointRef=" + getRoutePointRef()
        + ", orderRef=" + getOrderRef()
        + ", failReason=" + getFailReason()
        + ", comment=" + getComment()
        + "}";
  }
}
