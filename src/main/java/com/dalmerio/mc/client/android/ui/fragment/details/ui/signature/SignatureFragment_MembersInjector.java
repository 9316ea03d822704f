/*
 * Static helpers that assign an ImageLoader and a ResourceHelper into a SignatureFragment's helper
 * and resourceProvider fields. Each call overwrites the field, so calling again replaces the
 * earlier value.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.signature;

import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.util.ImageLoader;

public final class SignatureFragment_MembersInjector {
  public static void injectHelper(SignatureFragment instance, ImageLoader helper) {
    instance.helper = helper;
  }

  public static void injectResourceProvider(SignatureFragment instance,
      ResourceHelper resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
