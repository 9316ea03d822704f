/*
 * Wraps the single required String navigation argument instruction for the instructions screen.
 * Instances come only from fromBundle(), since the constructor is private. It throws
 * IllegalArgumentException when the key is absent or maps to null, so every instance holds a
 * non-null instruction. equals, hashCode and toString are based on that one value.
 */
package com.dalmerio.mc.client.android.ui.fragment.instructions;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InstructionsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private InstructionsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static InstructionsFragmentArgs fromBundle(Bundle bundle) {
    InstructionsFragmentArgs __result = new InstructionsFragmentArgs();
    bundle.setClassLoader(InstructionsFragmentArgs.class.getClassLoader());
    // An absent key and a key holding null fail with different messages, which shows the caller
    // which of the two mistakes was made.
    if (bundle.containsKey("instruction")) {
      String instruction;
      instruction = bundle.getString("instruction");
      if (instruction == null) {
        throw new IllegalArgumentException("Argument \"instruction\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("instruction", instruction);
    } else {
      throw new IllegalArgumentException("Required argument \"instruction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getInstruction() {
    return (String) arguments.get("instruction");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    InstructionsFragmentArgs that = (InstructionsFragmentArgs) object;
    if (arguments.containsKey("instruction") != that.arguments.containsKey("instruction")) {
      return false;
    }
    if (getInstruction() != null ? !getInstruction().equals(that.getInstruction()) : that.getInstruction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a single value the hash is 31 plus the string's hash. For example, a null instruction
    // gives 31 + 0 = 31.
    result = 31 * result + (getInstruction() != null ? getInstruction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InstructionsFragmentArgs{"
        + "instruction=" + getInstruction()
        + "}";
  }
}
