package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.util.ResourceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ResourceUtils from AppModule.provideResourceUtils with no dependencies. Every get()
 * calls the module once more.
 */
public final class ResourceUtilsFactory implements Factory<ResourceUtils> {
  private final AppModule module;

  public ResourceUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ResourceUtils get() {
    return provideResourceUtils(module);
  }

  public static ResourceUtilsFactory create(AppModule module) {
    return new ResourceUtilsFactory(module);
  }

  public static ResourceUtils provideResourceUtils(AppModule instance) {
    return proxyProvideResourceUtils(instance);
  }

  /**
   * Null results are rejected with NullPointerException.
   */
  public static ResourceUtils proxyProvideResourceUtils(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideResourceUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
