/*
 * Supplies a MeWatchService from an injected Retrofit by calling provideMeWatchService on the
 * module's INSTANCE, and fails with an exception when that returns null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.MeWatchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideMeWatchServiceFactory implements Factory<MeWatchService> {
  /**
   * This provider is untyped, so get casts whatever it yields to Retrofit; create accepts any
   * provider without checking.
   */
  private final Provider retrofitProvider;

  private NetworkModule_ProvideMeWatchServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeWatchService get() {
    return provideMeWatchService((Retrofit) this.retrofitProvider.get());
  }

  public static NetworkModule_ProvideMeWatchServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideMeWatchServiceFactory(retrofitProvider);
  }

  /**
   * The null check here covers both the get path and direct callers.
   */
  public static MeWatchService provideMeWatchService(Retrofit retrofit) {
    MeWatchService service = NetworkModule.INSTANCE.provideMeWatchService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
