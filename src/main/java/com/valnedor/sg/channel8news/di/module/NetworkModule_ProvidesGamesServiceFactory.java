/*
 * Supplies GamesService from a Retrofit: the factory keeps only the Retrofit provider, resolves it
 * on every get(), and forwards the value to the NetworkModule singleton through the static
 * providesGamesService.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.GamesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#providesGamesService(Retrofit)
 */
public final class NetworkModule_ProvidesGamesServiceFactory implements Factory<GamesService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvidesGamesServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GamesService get() {
    return providesGamesService((Retrofit) retrofitProvider.get());
  }

  /**
   * This is the only way to create the factory, because the constructor is private; the provider
   * passed here is the one every later get() reads from.
   */
  public static NetworkModule_ProvidesGamesServiceFactory create(Provider retrofitProvider) {
    return new NetworkModule_ProvidesGamesServiceFactory(retrofitProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNull before return.
   */
  public static GamesService providesGamesService(Retrofit retrofit) {
    GamesService service = NetworkModule.INSTANCE.providesGamesService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
