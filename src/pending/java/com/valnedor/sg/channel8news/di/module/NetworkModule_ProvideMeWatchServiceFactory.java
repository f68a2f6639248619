package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.MeWatchService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * Supplies MeWatchService from the provider's Retrofit. A fresh NetworkModule call runs on every
 * get().
 */
public final class NetworkModule_ProvideMeWatchServiceFactory implements Factory<MeWatchService> {
  private final Provider3 retrofitProvider;

  private NetworkModule_ProvideMeWatchServiceFactory(Provider3 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeWatchService get() {
    // ClassCastException is thrown here if the provider returns something other than Retrofit.
    return provideMeWatchService((Retrofit) this.retrofitProvider.get());
  }

  public static NetworkModule_ProvideMeWatchServiceFactory create(
      Provider3 retrofitProvider) {
    return new NetworkModule_ProvideMeWatchServiceFactory(retrofitProvider);
  }

  public static MeWatchService provideMeWatchService(Retrofit retrofit) {
    MeWatchService service = NetworkModule.INSTANCE.provideMeWatchService(retrofit);
    Preconditions2.checkNotNull(service);
    return service;
  }
}
