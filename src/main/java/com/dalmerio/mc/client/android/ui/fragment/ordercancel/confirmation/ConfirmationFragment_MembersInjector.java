/*
 * Sets the two dependencies a ConfirmationFragment needs, a DialogFactory and an ImageFileManager,
 * with one static method per field that assigns dialogFactory or imageFileManager directly. The
 * two methods are independent, so either can be called alone, and both fields must stay accessible
 * from this package.
 */
package com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation;

import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.util.ImageFileManager;

import dagger.MembersInjector;

public final class ConfirmationFragment_MembersInjector
    implements MembersInjector<ConfirmationFragment>
{

    public ConfirmationFragment_MembersInjector()
    {
    }

    public static void injectDialogFactory(ConfirmationFragment confirmationFragment, DialogFactory dialogFactory)
    {
        confirmationFragment.dialogFactory = dialogFactory;
    }

    public static void injectImageFileManager(ConfirmationFragment confirmationFragment, ImageFileManager imageFileManager)
    {
        confirmationFragment.imageFileManager = imageFileManager;
    }

    public void injectMembers(ConfirmationFragment confirmationFragment)
    {
    }
}
