/*
 * Single static setter that stores a DialogFactory straight into the dialogBuilder field of an
 * AccountScreenFragment.
 */
package com.dalmerio.mc.client.android.ui.fragment.account;

import com.dalmerio.mc.client.android.dialogs.DialogFactory;

public final class AccountScreenFragmentMembersInjector {

    public static void injectDialogBuilder(AccountScreenFragment instance,
                                       DialogFactory dialogBuilder) {
        instance.dialogBuilder = dialogBuilder;
    }
}
