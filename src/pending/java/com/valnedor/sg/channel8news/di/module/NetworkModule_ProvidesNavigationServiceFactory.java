package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.NavigationService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * @see NetworkModule#providesNavigationService(Retrofit)
 */
public final class NetworkModule_ProvidesNavigationServiceFactory
    implements Factory<NavigationService> {
  /**
   * Untyped provider; get() casts its value to Retrofit, so a provider of another type fails with
   * ClassCastException.
   */
  private final Provider3 retrofitProvider;

  private NetworkModule_ProvidesNavigationServiceFactory(Provider3 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Queries the provider on every call; this factory keeps no instance.
   */
  @Override
  public NavigationService get() {
    return providesNavigationService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvidesNavigationServiceFactory create(
      Provider3 retrofitProvider) {
    return new NetworkModule_ProvidesNavigationServiceFactory(retrofitProvider);
  }

  /**
   * The module's result is passed to Preconditions2.checkNotNull before reaching callers.
   */
  public static NavigationService providesNavigationService(Retrofit retrofit) {
    NavigationService service = NetworkModule.INSTANCE.providesNavigationService(retrofit);
    Preconditions2.checkNotNull(service);
    return service;
  }
}
