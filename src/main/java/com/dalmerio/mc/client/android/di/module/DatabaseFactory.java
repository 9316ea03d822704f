/*
 * Supplies the MxDb database by taking the Application from its provider and passing it to
 * AppModule.provideMxDb. get() goes through provideDatabase, which unwraps the application
 * provider, and then through proxyProvideDatabase, which calls the module and checks the result.
 */
package com.dalmerio.mc.client.android.di.module;

import android.app.Application;

import com.dalmerio.mc.client.android.db.room.MxDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<MxDb> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MxDb get() {
    return provideDatabase(module, applicationProvider);
  }

  public static DatabaseFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new DatabaseFactory(module, applicationProvider);
  }

  public static MxDb provideDatabase(AppModule instance,
      Provider<Application> applicationProvider) {
    return proxyProvideDatabase(instance, applicationProvider.get());
  }

  public static MxDb proxyProvideDatabase(AppModule instance, Application application) {
    // This class holds no database, so whether a call opens a new one or returns a shared one is
    // decided by provideMxDb or by scoping. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideMxDb(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
