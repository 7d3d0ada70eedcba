/*
 * Dagger factory that builds an OkHttpClient by calling AppModule.newOkHttpClient. It caches
 * nothing itself, so each get() returns a new client, and a null result makes
 * Preconditions.checkNotNull throw with the given message.
 */
package com.quararia.fingertip.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_NewOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_NewOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.newOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_NewOkHttpClientFactory create(AppModule module) {
    return new AppModule_NewOkHttpClientFactory(module);
  }

  /** Proxies {@link AppModule#newOkHttpClient()}. */
  public static OkHttpClient proxyNewOkHttpClient(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.newOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
