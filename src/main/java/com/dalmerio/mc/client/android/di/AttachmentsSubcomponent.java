/*
 * Declares an injector for AttachmentsFragment; its abstract Builder takes the fragment instance
 * and builds the injector that fills its fields.
 */
package com.dalmerio.mc.client.android.di;

import com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments.AttachmentsFragment;
import dagger.android.AndroidInjector;

public interface AttachmentsSubcomponent extends AndroidInjector<AttachmentsFragment> {

    abstract class Builder extends AndroidInjector.Builder<AttachmentsFragment> {

    }
}
