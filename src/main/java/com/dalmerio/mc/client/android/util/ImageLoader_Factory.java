/*
 * Dagger factory for ImageLoader, which takes no dependencies: one shared factory instance serves
 * every request, yet each get() returns a newly constructed ImageLoader.
 */
package com.dalmerio.mc.client.android.util;

import dagger.internal.Factory;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
   private static final ImageLoader_Factory instance = new ImageLoader_Factory();

   public static ImageLoader_Factory getInstance() {
      return instance;
   }

   public static ImageLoader newInstance() {
      return new ImageLoader();
   }

   @Override
   public ImageLoader get() {
      return newInstance();
   }
}
