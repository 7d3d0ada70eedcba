/*
 * Dagger factory that calls AppModule.providersDataBase on each get(). It does no caching of its
 * own, so every call builds a new Room database object. A null result is rejected by
 * Preconditions.checkNotNull.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidersDataBaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  public AppModule_ProvidersDataBaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(
        module.providersDataBase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidersDataBaseFactory create(AppModule module) {
    return new AppModule_ProvidersDataBaseFactory(module);
  }

  /** Proxies {@link AppModule#providersDataBase()}. */
  public static AppDatabase proxyProvidersDataBase(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providersDataBase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
