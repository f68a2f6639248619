/*
 * Builds NavigationService instances from a Retrofit for dependency injection. The single provider
 * field is fixed at construction by create; get() resolves it on each call and routes the Retrofit
 * through the static providesNavigationService into NetworkModule.INSTANCE.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.NavigationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#providesNavigationService(Retrofit)
 */
public final class NetworkModule_ProvidesNavigationServiceFactory
    implements Factory<NavigationService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvidesNavigationServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NavigationService get() {
    return providesNavigationService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvidesNavigationServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvidesNavigationServiceFactory(retrofitProvider);
  }

  /**
   * The module's result is passed to Preconditions.checkNotNull before reaching callers.
   */
  public static NavigationService providesNavigationService(Retrofit retrofit) {
    // Any null returned here is turned into a NullPointerException by the next line rather than
    // being handed to the caller.
    NavigationService service = NetworkModule.INSTANCE.providesNavigationService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
