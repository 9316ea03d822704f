/*
 * Wraps UtilityModule so that CoroutineDispatchers can be requested through the Factory interface.
 * get(), provideCoroutineDispatchers and proxyProvideCoroutineDispatchers form a straight chain of
 * delegation that ends in the module call.
 */
package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CoroutineDispatchers from UtilityModule.provideCoroutineDispatchers with no dependencies. Each
 * get() calls the module, so one shared set depends on scoping elsewhere.
 */
public final class CoroutineDispatchersFactory implements Factory<CoroutineDispatchers> {
  private final UtilityModule module;

  public CoroutineDispatchersFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatchers get() {
    return provideCoroutineDispatchers(module);
  }

  /**
   * Works the same as the constructor: the module is stored as given and is not used until get()
   * runs.
   */
  public static CoroutineDispatchersFactory create(UtilityModule module) {
    return new CoroutineDispatchersFactory(module);
  }

  public static CoroutineDispatchers provideCoroutineDispatchers(UtilityModule instance) {
    return proxyProvideCoroutineDispatchers(instance);
  }

  public static CoroutineDispatchers proxyProvideCoroutineDispatchers(UtilityModule instance) {
    // A null set of dispatchers makes checkNotNull throw NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(instance.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
