/*
 * Supplies ConnectionManager by calling AppModule.provideConnectionManager, which takes no
 * arguments. get() passes the stored module through provideConnectionManager to
 * proxyProvideConnectionManager. No result is cached, so each call reaches the module.
 */
package com.dalmerio.mc.client.android.di.module;

import com.dalmerio.mc.client.android.connection.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionManagerFactory implements Factory<ConnectionManager> {
  private final AppModule module;

  public ConnectionManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectionManager get() {
    return provideConnectionManager(module);
  }

  public static ConnectionManagerFactory create(AppModule module) {
    return new ConnectionManagerFactory(module);
  }

  public static ConnectionManager provideConnectionManager(AppModule instance) {
    return proxyProvideConnectionManager(instance);
  }

  public static ConnectionManager proxyProvideConnectionManager(AppModule instance) {
    // A null return makes checkNotNull throw NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(instance.provideConnectionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
