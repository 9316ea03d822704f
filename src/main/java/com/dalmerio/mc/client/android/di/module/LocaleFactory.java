/*
 * Supplies a Locale by taking the Application from its provider and passing it to
 * AppModule.provideLocale. get() delegates through provideLocale, which unwraps the application
 * provider, and then proxyProvideLocale, which calls the module and checks the result.
 */
package com.dalmerio.mc.client.android.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class LocaleFactory implements Factory<Locale> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public LocaleFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Locale get() {
    return provideLocale(module, applicationProvider);
  }

  public static LocaleFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new LocaleFactory(module, applicationProvider);
  }

  public static Locale provideLocale(AppModule instance, Provider<Application> applicationProvider) {
    // Nothing is cached, so each get() asks the module for the locale again rather than reusing an
    // earlier one.
    return proxyProvideLocale(instance, applicationProvider.get());
  }

  public static Locale proxyProvideLocale(AppModule instance, Application application) {
    // A null from provideLocale raises NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideLocale(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
