/*
 * Supplies NavDirections for the login screen's two actions, settings and successful login. Each
 * call returns a new ActionOnlyNavDirections that carries only the action id and no arguments.
 */
package com.dalmerio.mc.client.android.ui.fragment.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

public class LoginNavActions {
  public static NavDirections settingsAction() {
    return new ActionOnlyNavDirections(R.id.actionSettings);
  }

  public static NavDirections successLoginAction() {
    return new ActionOnlyNavDirections(R.id.actionSuccessLogin);
  }
}
