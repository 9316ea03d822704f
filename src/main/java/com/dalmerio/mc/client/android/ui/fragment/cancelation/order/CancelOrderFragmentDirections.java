/*
 * Builds the navigation requests that lead from the order-cancel screen to two destinations: a
 * confirmation step and a success screen. Each static method wraps its string parameters in an
 * action object. The action's constructor rejects nulls and stores each value in a private map.
 * The Navigation component then reads getActionId for the destination id and getArguments for a
 * Bundle keyed by argument name. SuccessCancelOrderAction writes the short key names (routeRef,
 * orderRef and so on) that SuccessfulCancellationFragmentArgs.fromBundle requires.
 * ConfirmationAction uses the long forms (orderReference, routeReference, routePointReference), so
 * a key renamed on one side alone makes the receiver throw a missing-argument exception.
 */
package com.dalmerio.mc.client.android.ui.fragment.cancelation.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

import java.util.HashMap;

public class CancelOrderFragmentDirections {
  @NonNull
  @SuppressWarnings("unchanged")
  public static ConfirmationAction confirmationFragment(@NonNull String reason,
      @NonNull String failReason, @NonNull String orderReference,
      @NonNull String routeReference, @NonNull String routePointReference,
      @NonNull String photoPath, @NonNull String comment) {
    return new ConfirmationAction(reason, failReason, orderReference, routeReference, routePointReference, photoPath, comment);
  }

  /**
   * Its parameter order (failType, routeRef, routePointRef, orderRef, failReason, comment) differs
   * from confirmationFragment, where the order reference comes before the route references, so
   * positional mix-ups between the two are easy to make.
   */
  @NonNull
  @SuppressWarnings("unchanged")
  public static SuccessCancelOrderAction successCancelOrderFragment(@NonNull String failType,
      @NonNull String routeRef, @NonNull String routePointRef, @NonNull String orderRef,
      @NonNull String failReason, @NonNull String comment) {
    return new SuccessCancelOrderAction(failType, routeRef, routePointRef, orderRef, failReason, comment);
  }

  /**
   * Holds the seven confirmation arguments and cannot change after construction: the map is filled
   * only in the private constructor, and no method writes to it afterwards.
   */
  @SuppressWarnings({"unchecked", "unused", "WeakerAccess"})
  public static class ConfirmationAction implements NavDirections {
    // Keyed by argument name, each value a String.
    @SuppressWarnings("unchanged")
    private final HashMap values = new HashMap<>();

    // Checks and stores the arguments in declaration order, throwing at the first null, so no
    // partly built action ever reaches a caller. For example, a null photoPath throws after five
    // values were stored, and that object is discarded.
    private ConfirmationAction(@NonNull String reason, @NonNull String failReason,
        @NonNull String orderReference, @NonNull String routeReference,
        @NonNull String routePointReference, @NonNull String photoPath, @NonNull String comment) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.values.put("reason", reason);
      if (failReason == null) {
        throw new IllegalArgumentException("Argument \"failReason\" is marked as non-null but was passed a null value.");
      }
      this.values.put("failReason", failReason);
      if (orderReference == null) {
        throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
      }
      this.values.put("orderReference", orderReference);
      if (routeReference == null) {
        throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
      }
      this.values.put("routeReference", routeReference);
      if (routePointReference == null) {
        throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
      }
      this.values.put("routePointReference", routePointReference);
      if (photoPath == null) {
        throw new IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value.");
      }
      this.values.put("photoPath", photoPath);
      if (comment == null) {
        throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
      }
      this.values.put("comment", comment);
    }

    // The destination the navigator moves to. It also takes part in equals and hashCode, so two
    // actions with the same strings but different ids would differ.
    @Override
    @SuppressWarnings("unchanged")
    public int getActionId() {
      return R.id.confirmation_fragment;
    }

    // Builds a new Bundle on every call, so changes a caller makes to the result never reach this
    // action. The containsKey guards always pass for an action built through the constructor, so
    // all seven keys are written as strings under their argument names.
    @Override
    @SuppressWarnings("unchanged")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("reason")) {
        String reason = (String) values.get("reason");
        __result.putString("reason", reason);
      }
      if (values.containsKey("failReason")) {
        String failReason = (String) values.get("failReason");
        __result.putString("failReason", failReason);
      }
      if (values.containsKey("orderReference")) {
        String orderReference = (String) values.get("orderReference");
        __result.putString("orderReference", orderReference);
      }
      if (values.containsKey("routeReference")) {
        String routeReference = (String) values.get("routeReference");
        __result.putString("routeReference", routeReference);
      }
      if (values.containsKey("routePointReference")) {
        String routePointReference = (String) values.get("routePointReference");
        __result.putString("routePointReference", routePointReference);
      }
      if (values.containsKey("photoPath")) {
        String photoPath = (String) values.get("photoPath");
        __result.putString("photoPath", photoPath);
      }
      if (values.containsKey("comment")) {
        String comment = (String) values.get("comment");
        __result.putString("comment", comment);
      }
      return __result;
    }

    // Non-null for any constructed action, because the constructor refuses null; the same holds
    // for the other getters in this class.
    @SuppressWarnings("unchanged")
    @NonNull
    public String getComment() {
      return (String) values.get("comment");
    }

    @SuppressWarnings("unchanged")
    @NonNull
    public String getFailReason() {
      return (String) values.get("failReason");
    }

    @SuppressWarnings("unchanged")
    @NonNull
    public String getOrderReference() {
      return (String) values.get("orderReference");
    }

    // For each of the seven arguments it compares presence and then value, and it compares the
    // destination id last. Two actions made from the same seven strings are therefore equal.
    @SuppressWarnings("unchanged")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ConfirmationAction that = (ConfirmationAction) object;
      if (values.containsKey("reason") != that.values.containsKey("reason")) {
        return false;
      }
      if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
        return false;
      }
      if (values.containsKey("failReason") != that.values.containsKey("failReason")) {
        return false;
      }
      if (getFailReason() != null ? !getFailReason().equals(that.getFailReason()) : that.getFailReason() != null) {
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
      if (values.containsKey("photoPath") != that.values.containsKey("photoPath")) {
        return false;
      }
      if (getPhotoPath() != null ? !getPhotoPath().equals(that.getPhotoPath()) : that.getPhotoPath() != null) {
        return false;
      }
      if (values.containsKey("comment") != that.values.containsKey("comment")) {
        return false;
      }
      if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    // Follows the field order of equals and then adds the action id. Each step multiplies by 31,
    // so the reason's hash ends up scaled by 31^7 and the action id by 1; overflow wraps in int
    // arithmetic.
    @SuppressWarnings("unchanged")
    @Override
    public int hashCode() {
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

    @SuppressWarnings("unchanged")
    @NonNull
    public String getPhotoPath() {
      return (String) values.get("photoPath");
    }

    @SuppressWarnings("unchanged")
    @NonNull
    public String getReason() {
      return (String) values.get("reason");
    }

    @SuppressWarnings("unchanged")
    @NonNull
    public String getRoutePointReference() {
      return (String) values.get("routePointReference");
    }

    @SuppressWarnings("unchanged")
    @NonNull
    public String getRouteReference() {
      return (String) values.get("routeReference");
    }

    // Prints the destination as its numeric resource id, not its resource name.
    @SuppressWarnings("unchanged")
    @Override
    public String toString() {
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

  /**
   * Holds the six success-screen arguments and cannot change after construction. Its keys match,
   * name for name, the ones SuccessfulCancellationFragmentArgs.fromBundle checks.
   */
  @SuppressWarnings({"unchecked", "unused", "WeakerAccess"})
  public static class SuccessCancelOrderAction implements NavDirections {
    @SuppressWarnings("unchanged")
    private final HashMap values = new HashMap<>();

    // Same order-sensitive check-then-store pattern as ConfirmationAction: the first null argument
    // throws before the action escapes.
    private SuccessCancelOrderAction(@NonNull String failType, @NonNull String routeRef,
        @NonNull String routePointRef, @NonNull String orderRef, @NonNull String failReason,
        @NonNull String comment) {
      if (failType == null) {
        throw new IllegalArgumentException("Argument \"failType\" is marked as non-null but was passed a null value.");
      }
      this.values.put("failType", failType);
      if (routeRef == null) {
        throw new IllegalArgumentException("Argument \"routeRef\" is marked as non-null but was passed a null value.");
      }
      this.values.put("routeRef", routeRef);
      if (routePointRef == null) {
        throw new IllegalArgumentException("Argument \"routePointRef\" is marked as non-null but was passed a null value.");
      }
      this.values.put("routePointRef", routePointRef);
      if (orderRef == null) {
        throw new IllegalArgumentException("Argument \"orderRef\" is marked as non-null but was passed a null value.");
      }
      this.values.put("orderRef", orderRef);
      if (failReason == null) {
        throw new IllegalArgumentException("Argument \"failReason\" is marked as non-null but was passed a null value.");
      }
      this.values.put("failReason", failReason);
      if (comment == null) {
        throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
      }
      this.values.put("comment", comment);
    }

    // Sends navigation to the success-cancel destination; it is part of equals and hashCode as
    // well.
    @Override
    @SuppressWarnings("unchanged")
    public int getActionId() {
      return R.id.successCancelOrderFragment;
    }

    // Creates a new Bundle each call and writes all six strings under the names fromBundle reads.
    // For that reason, renaming a key here alone would make the receiving side throw "Required
    // argument ... is missing".
    @Override
    @SuppressWarnings("unchanged")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("failType")) {
        String failType = (String) values.get("failType");
        __result.putString("failType", failType);
      }
      if (values.containsKey("routeRef")) {
        String routeRef = (String) values.get("routeRef");
        __result.putString("routeRef", routeRef);
      }
      if (values.containsKey("routePointRef")) {
        String routePointRef = (String) values.get("routePointRef");
        __result.putString("routePointRef", routePointRef);
      }
      if (values.containsKey("orderRef")) {
        String orderRef = (String) values.get("orderRef");
        __result.putString("orderRef", orderRef);
      }
      if (values.containsKey("failReason")) {
        String failReason = (String) values.get("failReason");
        __result.putString("failReason", failReason);
      }
      if (values.containsKey("comment")) {
        String comment = (String) values.get("comment");
        __result.putString("comment", comment);
      }
      return __result;
    }

    @SuppressWarnings("unchanged")
    @NonNull
    public String getComment() {
      return (String) values.get("comment");
    }

    @SuppressWarnings("unchanged")
    @NonNull
    public String getFailReason() {
      return (String) values.get("failReason");
    }

    @SuppressWarnings("unchanged")
    @NonNull
    public String getFailType() {
      return (String) values.get("failType");
    }

    // Compares presence and value for each of the six arguments in construction order, then the
    // destination id.
    @SuppressWarnings("unchanged")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      SuccessCancelOrderAction that = (SuccessCancelOrderAction) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchanged")
    @NonNull
    public String getOrderRef() {
      return (String) values.get("orderRef");
    }

    @SuppressWarnings("unchanged")
    @NonNull
    public String getRoutePointRef() {
      return (String) values.get("routePointRef");
    }

    @SuppressWarnings("unchanged")
    @NonNull
    public String getRouteRef() {
      return (String) values.get("routeRef");
    }

    // Same 31-multiplier scheme as equals' field order, with the action id added last; wraps on
    // int overflow.
    @SuppressWarnings("unchanged")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFailType() != null ? getFailType().hashCode() : 0);
      result = 31 * result + (getRouteRef() != null ? getRouteRef().hashCode() : 0);
      result = 31 * result + (getRoutePointRef() != null ? getRoutePointRef().hashCode() : 0);
      result = 31 * result + (getOrderRef() != null ? getOrderRef().hashCode() : 0);
      result = 31 * result + (getFailReason() != null ? getFailReason().hashCode() : 0);
      result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    // Shows the numeric action id followed by the six arguments in construction order.
    @SuppressWarnings("unchanged")
    @Override
    public String toString() {
      return "SuccessCancelOrderFragment(actionId=" + getActionId() + "){"
          + "failType=" + getFailType()
          + ", routeRef=" + getRouteRef()
          + ", routePointRef=" + getRoutePointRef()
          + ", orderRef=" + getOrderRef()
          + ", failReason=" + getFailReason()
          + ", comment=" + getComment()
          + "}";
    }
  }
}
