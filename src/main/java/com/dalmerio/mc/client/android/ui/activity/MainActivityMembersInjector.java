package com.dalmerio.mc.client.android.ui.activity;

import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.util.SubjectHolder;

/**
 * Fills MainActivity's backPressSubject and dialogBuilder directly, so both fields must stay
 * non-private under these names.
 */
public final class MainActivityMembersInjector {

    public static void injectSettings(MainActivity instance, SubjectHolder settings) {
        instance.backPressSubject = settings;
    }

    public static void injectPresenter(MainActivity instance, DialogFactory presenter) {
        instance.dialogBuilder = presenter;
    }
}
