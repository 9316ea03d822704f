/*
 * Delegation runs from get() to provideSearchTabsSubject and then to
 * proxyProvideSearchTabsSubject, which calls AppModule.provideSearchTabsSubject with no arguments
 * and checks the result.
 */
package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.util.SearchTabsSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SearchTabsSubject via AppModule.provideSearchTabsSubject. Each get() calls the module, so
 * sharing one subject needs scoping outside this class.
 */
public final class SearchTabsSubjectFactory implements Factory<SearchTabsSubject> {
  private final AppModule module;

  public SearchTabsSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SearchTabsSubject get() {
    return provideSearchTabsSubject(module);
  }

  /**
   * Same as calling the constructor; the module is only stored here.
   */
  public static SearchTabsSubjectFactory create(AppModule module) {
    return new SearchTabsSubjectFactory(module);
  }

  public static SearchTabsSubject provideSearchTabsSubject(AppModule instance) {
    return proxyProvideSearchTabsSubject(instance);
  }

  public static SearchTabsSubject proxyProvideSearchTabsSubject(AppModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with the quoted
    // message, so callers never see a null subject.
    return Preconditions.checkNotNull(instance.provideSearchTabsSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
