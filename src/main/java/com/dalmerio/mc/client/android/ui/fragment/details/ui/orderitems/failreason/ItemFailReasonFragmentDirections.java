/*
 * Builds the navigation step from the item fail-reason screen to R.id.confirmation_fragment,
 * carrying seven strings: reason, failReason, orderReference, routeReference, routePointReference,
 * photoPath and comment. actionConfirmation is the only entry point and passes them straight to
 * ConfirmationAction, whose constructor rejects any null and fills a private map. A NavController
 * reads getActionId and getArguments to navigate. getArguments copies every entry into a new
 * Bundle under the same key names. Callers must match the factory's parameter order, which differs
 * from the alphabetical order in which the getters are declared.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

import java.util.HashMap;

public class ItemFailReasonFragmentDirections {
  /**
   * All seven parameters are positional Strings, so swapping two of them, such as routeReference
   * and routePointReference, still compiles and shows up only in the values the destination reads.
   * None may be null, including photoPath and comment, so callers without one must pass some
   * non-null string.
   */
  public static ConfirmationAction actionConfirmation(String reason, String failReason,
      String orderReference, String routeReference, String routePointReference, String photoPath,
      String comment) {
    return new ConfirmationAction(reason, failReason, orderReference, routeReference, routePointReference, photoPath, comment);
  }

  public static class ConfirmationAction implements NavDirections {
    /**
     * Keyed by the same names getArguments writes into the Bundle; every value is a String.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ConfirmationAction(String reason, String failReason, String orderReference,
        String routeReference, String routePointReference, String photoPath, String comment) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      arguments.put("reason", reason);
      if (failReason == null) {
        throw new IllegalArgumentException("Argument \"failReason\" is marked as non-null but was passed a null value.");
      }
      arguments.put("failReason", failReason);
      if (orderReference == null) {
        throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
      }
      arguments.put("orderReference", orderReference);
      if (routeReference == null) {
        throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
      }
      arguments.put("routeReference", routeReference);
      if (routePointReference == null) {
        throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
      }
      arguments.put("routePointReference", routePointReference);
      if (photoPath == null) {
        throw new IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value.");
      }
      arguments.put("photoPath", photoPath);
      if (comment == null) {
        throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
      }
      arguments.put("comment", comment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Every containsKey check holds, because the constructor stores all seven keys or throws. A
      // new Bundle is made on each call, so changing the result leaves this action's map as it
      // was.
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      if (arguments.containsKey("failReason")) {
        String failReason = (String) arguments.get("failReason");
        __result.putString("failReason", failReason);
      }
      if (arguments.containsKey("orderReference")) {
        String orderReference = (String) arguments.get("orderReference");
        __result.putString("orderReference", orderReference);
      }
      if (arguments.containsKey("routeReference")) {
        String routeReference = (String) arguments.get("routeReference");
        __result.putString("routeReference", routeReference);
      }
      if (arguments.containsKey("routePointReference")) {
        String routePointReference = (String) arguments.get("routePointReference");
        __result.putString("routePointReference", routePointReference);
      }
      if (arguments.containsKey("photoPath")) {
        String photoPath = (String) arguments.get("photoPath");
        __result.putString("photoPath", photoPath);
      }
      if (arguments.containsKey("comment")) {
        String comment = (String) arguments.get("comment");
        __result.putString("comment", comment);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Every ConfirmationAction returns this same constant, which is the id the navigation
      // library navigates by.
      return R.id.confirmation_fragment;
    }

    @SuppressWarnings("unchecked")
    public String getComment() {
      return (String) arguments.get("comment");
    }

    @SuppressWarnings("unchecked")
    public String getFailReason() {
      return (String) arguments.get("failReason");
    }

    @SuppressWarnings("unchecked")
    public String getOrderReference() {
      return (String) arguments.get("orderReference");
    }

    @SuppressWarnings("unchecked")
    public String getPhotoPath() {
      return (String) arguments.get("photoPath");
    }

    @SuppressWarnings("unchecked")
    public String getReason() {
      return (String) arguments.get("reason");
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
      ConfirmationAction that = (ConfirmationAction) object;
      // For a built action the containsKey comparisons always agree, so equality rests on seven
      // null-safe string comparisons. They run in constructor order and return at the first
      // difference.
      if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
        return false;
      }
      if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
        return false;
      }
      if (arguments.containsKey("failReason") != that.arguments.containsKey("failReason")) {
        return false;
      }
      if (getFailReason() != null ? !getFailReason().equals(that.getFailReason()) : that.getFailReason() != null) {
        return false;
      }
      if (arguments.containsKey("orderReference") != that.arguments.containsKey("orderReference")) {
        return false;
      }
      if (getOrderReference() != null ? !getOrderReference().equals(that.getOrderReference()) : that.getOrderReference() != null) {
        return false;
      }
      if (arguments.containsKey("routeReference") != that.arguments.containsKey("routeReference")) {
        return false;
      }
      if (getRouteReference() != null ? !getRouteReference().equals(that.getRouteReference()) : that.getRouteReference() != null) {
        return false;
      }
      if (arguments.containsKey("routePointReference") != that.arguments.containsKey("routePointReference")) {
        return false;
      }
      if (getRoutePointReference() != null ? !getRoutePointReference().equals(that.getRoutePointReference()) : that.getRoutePointReference() != null) {
        return false;
      }
      if (arguments.containsKey("photoPath") != that.arguments.containsKey("photoPath")) {
        return false;
      }
      if (getPhotoPath() != null ? !getPhotoPath().equals(that.getPhotoPath()) : that.getPhotoPath() != null) {
        return false;
      }
      if (arguments.containsKey("comment") != that.arguments.containsKey("comment")) {
        return false;
      }
      if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
        return false;
      }
      // Compared last, after all arguments match. Being a constant, it never separates two
      // ConfirmationActions.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Fields are folded in constructor order, then getActionId(), so reordering them changes every hash
      // value. With reason "a", the first step gives 31*1+97 = 128. The null branches yield 0 but
      // cannot occur for a built action.
      int result = 1;
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + (getFailReason() != null ? getFailReason().hashCode() : 0);
      result = 31 * result + (getOrderReference() != null ? getOrderReference().hashCode() : 0);
      result = 31 * result + (getRouteReference() != null ? getRouteReference().hashCode() : 0);
      result = 31 * result + (getRoutePointReference() != null ? getRoutePointReference().hashCode() : 0);
      result = 31 * result + (getPhotoPath() != null ? getPhotoPath().hashCode() : 0);
      result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the arguments in constructor order, after the numeric resource id, not in the order
      // the getters are declared.
      return "ConfirmationFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + ", failReason=" + getFailReason()
          + ", orderReference=" + getOrderReference()
          + ", routeReference=" + getRouteReference()
          + ", routePointReference=" + getRoutePointReference()
          + ", photoPath=" + getPhotoPath()
          + ", comment=" + getComment()
          + "}";
    }
  }
}
