/*
 * Dagger factory that returns AppModule.newRetrofit on each get(), with a null check that throws
 * on a null result. Each call builds a new Retrofit with its own freshly created OkHttpClient.
 */
package com.quararia.fingertip.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_NewRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public AppModule_NewRetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.newRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_NewRetrofitFactory create(AppModule module) {
    return new AppModule_NewRetrofitFactory(module);
  }

  /** Proxies {@link AppModule#newRetrofit()}. */
  public static Retrofit proxyNewRetrofit(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.newRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
