/*
 * Supplies a Context by taking the Application from its provider and passing it to
 * AppModule.provideApplicationContext. get() delegates to provideContext, which unwraps the
 * application provider. proxyProvideContext then calls the module and checks the result.
 */
package com.dalmerio.mc.client.android.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider);
  }

  public static ContextFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, Provider<Application> applicationProvider) {
    // The application is fetched on each call, so whether the same Application object comes back
    // every time depends on how that provider is bound.
    return proxyProvideContext(instance, applicationProvider.get());
  }

  public static Context proxyProvideContext(AppModule instance, Application application) {
    // A null from the module triggers NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideApplicationContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
