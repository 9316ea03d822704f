package com.dalmerio.mc.client.android.ui.activity;

import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.util.SubjectHolder;

/**
 * Fills MainActivity's backPressSubject and dialogBuilder directly, so both fields must stay
 * non-private under these names.
 */
public final class MainActivityMembersInjector {

    public static void injectBackPressSubject(MainActivity instance, SubjectHolder backPressSubject) {
        instance.backPressSubject = backPressSubject;
    }

    public static void injectDialogBuilder(MainActivity instance, DialogFactory dialogBuilder) {
        instance.dialogBuilder = dialogBuilder;
    }
}
