/*
 * Holds the one required String navigation argument account for the login screen. fromBundle(),
 * the only way to get an instance, throws IllegalArgumentException when account is absent or null.
 * Instances therefore always carry a non-null account, and equality and hashing follow that value.
 */
package com.dalmerio.mc.client.android.ui.fragment.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginScreenFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LoginScreenFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LoginScreenFragmentArgs fromBundle(Bundle bundle) {
    LoginScreenFragmentArgs __result = new LoginScreenFragmentArgs();
    bundle.setClassLoader(LoginScreenFragmentArgs.class.getClassLoader());
    // getString returns null both for an explicit null and for a non-String value stored under the
    // key. Either case is rejected below with the "non-null" message.
    if (bundle.containsKey("account")) {
      String account;
      account = bundle.getString("account");
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("account", account);
    } else {
      throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAccount() {
    return (String) arguments.get("account");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LoginScreenFragmentArgs that = (LoginScreenFragmentArgs) object;
    // Key presence is compared before the value, so two instances match only if both stored an
    // account, which fromBundle() guarantees.
    if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
      return false;
    }
    if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginScreenFragmentArgs{"
        + "account=" + getAccount()
        + "}";
  }
}
