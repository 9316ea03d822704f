/*
 * Static setters that store a DialogFactory, LocalizationUtils, AppSettings and an update checker
 * into the matching fields of a LoginScreenFragment. Each method only assigns its one field, with
 * no null check and no required order between them. A field stays unset until its own method is
 * called.
 */
package com.dalmerio.mc.client.android.ui.fragment.login;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.util.update.GooglePlayUpdater;

public final class LoginScreenFragment_MembersInjector {
  public static void injectDialogBuilder(LoginScreenFragment instance, DialogFactory dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }

  public static void injectLocalizationUtils(LoginScreenFragment instance,
      LocalizationUtils localizationUtils) {
    instance.localizationUtils = localizationUtils;
  }

  public static void injectSettings(LoginScreenFragment instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void injectUpdateChecker(LoginScreenFragment instance, GooglePlayUpdater updateChecker) {
    instance.updateChecker = updateChecker;
  }
}
