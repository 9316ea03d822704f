package com.dalmerio.mc.client.android.util;

/**
 * One factory instance is shared, but each get() still returns a new ImageLoader.
 */
public final class NoArgsFactory implements e.b.d_2<ImageLoader> {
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
