/*
 * Supplies TabsSubject to the injector by delegating to AppModule: get() and the static
 * provideTabsSubject both pass through proxyProvideTabsSubject, which makes the call.
 */
package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.util.TabsSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TabsSubject from AppModule.provideTabsSubject with no dependencies. Every get()
 * calls the module once more.
 */
public final class TabsSubjectFactory implements Factory<TabsSubject> {
  private final AppModule module;

  public TabsSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TabsSubject get() {
    return provideTabsSubject(module);
  }

  public static TabsSubjectFactory create(AppModule module) {
    return new TabsSubjectFactory(module);
  }

  public static TabsSubject provideTabsSubject(AppModule instance) {
    return proxyProvideTabsSubject(instance);
  }

  public static TabsSubject proxyProvideTabsSubject(AppModule instance) {
    // A null from the module throws NullPointerException with this message; any other result is
    // returned as is.
    return Preconditions.checkNotNull(instance.provideTabsSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
