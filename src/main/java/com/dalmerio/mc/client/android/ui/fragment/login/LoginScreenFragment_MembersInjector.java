package com.dalmerio.mc.client.android.ui.fragment.login;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.util.update.GooglePlayUpdater;

/**
 * Static setters that write the login fragment's fields directly. Each one sets the field named by
 * its parameter: dialogBuilder, localizationUtils, settings or updateChecker.
 */
public final class LoginScreenFragment_MembersInjector {
  public static void injectAuthService(LoginScreenFragment instance, DialogFactory dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }

  public static void injectTokenStore(LoginScreenFragment instance,
      LocalizationUtils localizationUtils) {
    instance.localizationUtils = localizationUtils;
  }

  public static void injectAppConfig(LoginScreenFragment instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void injectNavigator(LoginScreenFragment instance, GooglePlayUpdater updateChecker) {
    instance.updateChecker = updateChecker;
  }
}
