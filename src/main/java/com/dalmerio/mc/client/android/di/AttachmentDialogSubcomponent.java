/*
 * Declares an injector typed to AttachmentDialog, whose abstract Builder is seeded with the dialog
 * before the injector is built.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.dialog.AttachmentDialog;
import dagger.android.AndroidInjector;

public interface AttachmentDialogSubcomponent extends AndroidInjector<AttachmentDialog> {

    abstract class Builder extends AndroidInjector.Builder<AttachmentDialog> {

    }
}
