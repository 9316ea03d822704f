package com.dalmerio.mc.client.android.ui.fragment.details.ui.signature;

import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.util.ImageLoader;

/**
 * Static setters that assign the fragment's fields directly. Those fields must stay visible to
 * this class for the assignments to compile.
 */
public final class SignatureFragment_MembersInjector implements e.a<SignatureFragment> {
  public static void injectImageLoader(SignatureFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectUserRepository(SignatureFragment instance,
      ResourceHelper userRepository) {
    instance.userRepository = userRepository;
  }
}
