/*
 * Lets NonValidStatusReporter be requested through the Factory interface. get() calls
 * provideNonValidStatusReporter, which calls proxyProvideNonValidStatusReporter, which invokes the
 * module without arguments. No instance is kept, so every get() reaches the module.
 */
package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.util.NonValidStatusReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NonValidStatusReporter via AppModule.provideNonValidStatusReporter.
 */
public final class NonValidStatusReporterFactory implements Factory<NonValidStatusReporter> {
  private final AppModule module;

  public NonValidStatusReporterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NonValidStatusReporter get() {
    return provideNonValidStatusReporter(module);
  }

  public static NonValidStatusReporterFactory create(AppModule module) {
    return new NonValidStatusReporterFactory(module);
  }

  public static NonValidStatusReporter provideNonValidStatusReporter(AppModule instance) {
    return proxyProvideNonValidStatusReporter(instance);
  }

  public static NonValidStatusReporter proxyProvideNonValidStatusReporter(AppModule instance) {
    // checkNotNull turns a null reporter into a NullPointerException with the quoted message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideNonValidStatusReporter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
