/*
 * Declares an injector for InputDialog; its abstract Builder takes the dialog instance and builds
 * the member injector.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.dialog.InputDialog;
import dagger.android.AndroidInjector;

public interface InputDialogSubcomponent extends AndroidInjector<InputDialog> {

    abstract class Builder extends AndroidInjector.Builder<InputDialog> {

    }
}
