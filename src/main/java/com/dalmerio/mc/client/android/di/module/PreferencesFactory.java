/*
 * Supplies SharedPreferences by taking the Application from its provider and passing it to
 * AppModule.provideSharedPreferences. get() flows through providePreferences, which unwraps the
 * application provider, into proxyProvidePreferences, which calls the module and checks the
 * result. The settings editor and AppSettings factories in this package take SharedPreferences
 * through a provider.
 */
package com.dalmerio.mc.client.android.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public PreferencesFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, applicationProvider);
  }

  public static PreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new PreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providePreferences(AppModule instance,
      Provider<Application> applicationProvider) {
    return proxyProvidePreferences(instance, applicationProvider.get());
  }

  public static SharedPreferences proxyProvidePreferences(AppModule instance,
      Application application) {
    // A null from provideSharedPreferences throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
