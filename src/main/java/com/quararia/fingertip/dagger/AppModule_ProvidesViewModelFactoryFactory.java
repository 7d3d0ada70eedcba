/*
 * Produces the ViewModelFactory that the ViewModel factory classes in this package take through a
 * Provider. It does so by passing a Retrofit and an AppDatabase, each fetched from its own
 * provider, to AppModule.providesViewModelFactory.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.db.AppDatabase;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidesViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvidesViewModelFactoryFactory(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Both providers are queried on every call, Retrofit before AppDatabase since Java evaluates
   * arguments left to right. A null from the module is turned into a NullPointerException.
   */
  @Override
  public ViewModelFactory get() {
    return Preconditions.checkNotNull(
        module.providesViewModelFactory(retrofitProvider.get(), appDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesViewModelFactoryFactory create(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvidesViewModelFactoryFactory(module, retrofitProvider, appDatabaseProvider);
  }

  /**
   * Takes a ready Retrofit and database instead of providers, passing them in the same order with
   * the same null rule.
   */
  public static ViewModelFactory proxyProvidesViewModelFactory(
      AppModule instance, Retrofit retrofit, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.providesViewModelFactory(retrofit, db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
