/*
 * Lets a Tracer be obtained through the Factory interface. get() delegates through provideTracer
 * to proxyProvideTracer, which calls the stored UtilityModule.
 */
package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.util.performance.Tracer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Tracer from UtilityModule.provideTracer with no inputs. Each get() calls the
 * module again.
 */
public final class TracerFactory implements Factory<Tracer> {
  private final UtilityModule module;

  public TracerFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public Tracer get() {
    return provideTracer(module);
  }

  /**
   * Only stores the module; nothing is built until get() runs.
   */
  public static TracerFactory create(UtilityModule module) {
    return new TracerFactory(module);
  }

  public static Tracer provideTracer(UtilityModule instance) {
    return proxyProvideTracer(instance);
  }

  public static Tracer proxyProvideTracer(UtilityModule instance) {
    // checkNotNull rejects a null Tracer by throwing NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideTracer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
