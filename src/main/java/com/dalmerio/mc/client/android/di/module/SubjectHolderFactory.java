/*
 * Exposes SubjectHolder through the Factory interface by chaining get(), provideSubjectHolder and
 * proxyProvideSubjectHolder; the last of these calls the stored AppModule.
 */
package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.util.SubjectHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SubjectHolder through AppModule.provideSubjectHolder with no inputs. Each get() calls the
 * module anew.
 */
public final class SubjectHolderFactory implements Factory<SubjectHolder> {
  private final AppModule module;

  public SubjectHolderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SubjectHolder get() {
    return provideSubjectHolder(module);
  }

  /**
   * Equivalent to the constructor: the module is held until get() uses it.
   */
  public static SubjectHolderFactory create(AppModule module) {
    return new SubjectHolderFactory(module);
  }

  public static SubjectHolder provideSubjectHolder(AppModule instance) {
    return proxyProvideSubjectHolder(instance);
  }

  public static SubjectHolder proxyProvideSubjectHolder(AppModule instance) {
    // A null holder from the module triggers NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideSubjectHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
