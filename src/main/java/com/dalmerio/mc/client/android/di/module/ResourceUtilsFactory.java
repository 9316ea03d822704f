package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.util.TabsSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TabsSubject from AppModule.provideResourceUtils with no dependencies. Every get()
 * calls the module once more.
 */
public final class ResourceUtilsFactory implements Factory<TabsSubject> {
  private final AppModule module;

  public ResourceUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TabsSubject get() {
    return provideResourceUtils(module);
  }

  public static ResourceUtilsFactory create(AppModule module) {
    return new ResourceUtilsFactory(module);
  }

  public static TabsSubject provideResourceUtils(AppModule instance) {
    return proxyProvideResourceUtils(instance);
  }

  /**
   * Null results are rejected with NullPointerException.
   */
  public static TabsSubject proxyProvideResourceUtils(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideResourceUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
