/*
 * Reads the single required string argument, description, from a navigation Bundle into a value
 * object. fromBundle is the only way to build one. It stores the value in a private map, or throws
 * IllegalArgumentException when the key is absent or maps to null. As a result, getDescription on
 * any instance returns a non-null string, and equals, hashCode and toString rest on that one
 * value.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.descriptions;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DescriptionOrderItemFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DescriptionOrderItemFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static DescriptionOrderItemFragmentArgs fromBundle(Bundle bundle) {
    DescriptionOrderItemFragmentArgs __result = new DescriptionOrderItemFragmentArgs();
    // Set before the Bundle is read, since reading unparcels its contents with this class loader.
    bundle.setClassLoader(DescriptionOrderItemFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("description")) {
      String description;
      description = bundle.getString("description");
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("description", description);
    } else {
      throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getDescription() {
    return (String) arguments.get("description");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DescriptionOrderItemFragmentArgs that = (DescriptionOrderItemFragmentArgs) object;
    // Both sides always hold the key after fromBundle, so the outcome is decided by the string
    // comparison below.
    if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For description "ab" (hash 97*31+98 = 3105), the result is 31*1+3105 = 3136.
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DescriptionOrderItemFragmentArgs{"
        + "description=" + getDescription()
        + "}";
  }
}
