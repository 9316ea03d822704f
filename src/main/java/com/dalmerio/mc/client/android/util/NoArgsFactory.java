package com.dalmerio.mc.client.android.util;

import dagger.internal.Factory;

/**
 * One factory instance is shared, but each get() still returns a new ImageLoader.
 */
public final class NoArgsFactory implements Factory<ImageLoader> {
   private static final NoArgsFactory instance = new NoArgsFactory();

   public static NoArgsFactory getInstance() {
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
