package com.dalmerio.mc.client.android.ui.fragment.details.ui.signature;

import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.util.ImageLoader;

/**
 * Static setters that assign the fragment's fields directly. Those fields must stay visible to
 * this class for the assignments to compile.
 */
public final class SignatureFragment_MembersInjector {
  public static void injectImageLoader(SignatureFragment instance, ImageLoader imageLoader) {
    instance.helper = imageLoader;
  }

  public static void injectUserRepository(SignatureFragment instance,
      ResourceHelper userRepository) {
    instance.resourceProvider = userRepository;
  }
}
