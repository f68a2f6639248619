package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.GamesService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * @see NetworkModule#providesGamesService(Retrofit)
 */
public final class NetworkModule_ProvidesGamesServiceFactory implements Factory<GamesService> {
  /**
   * Untyped provider; get() casts its value to Retrofit, so a mismatched type fails with
   * ClassCastException.
   */
  private final Provider3 retrofitProvider;

  private NetworkModule_ProvidesGamesServiceFactory(Provider3 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Queries the provider on every call; this factory caches nothing.
   */
  @Override
  public GamesService get() {
    return providesGamesService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvidesGamesServiceFactory create(Provider3 retrofitProvider) {
    return new NetworkModule_ProvidesGamesServiceFactory(retrofitProvider);
  }

  /**
   * The module's result goes through Preconditions2.checkNotNull before return.
   */
  public static GamesService providesGamesService(Retrofit retrofit) {
    GamesService service = NetworkModule.INSTANCE.providesGamesService(retrofit);
    Preconditions2.checkNotNull(service);
    return service;
  }
}
