/*
 * Supplies ConnectivityManager by taking a Context from its provider and passing it to
 * AppModule.provideConnectivityManager. get() routes through the static
 * provideConnectivityManager, which unwraps the context provider, and then through
 * proxyProvideConnectivityManager, which calls the module and checks the result.
 */
package com.dalmerio.mc.client.android.di.module;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  /**
   * This provider is resolved on every get(), since the class keeps no Context of its own.
   */
  private final Provider<Context> contextProvider;

  public ConnectivityManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider);
  }

  public static ConnectivityManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(AppModule instance,
      Provider<Context> contextProvider) {
    return proxyProvideConnectivityManager(instance, contextProvider.get());
  }

  public static ConnectivityManager proxyProvideConnectivityManager(AppModule instance,
      Context context) {
    // A null manager from the module throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
