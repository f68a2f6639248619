package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.SynopsisService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * @see NetworkModule#provideSynopsisService(Retrofit)
 */
public final class NetworkModule_ProvideSynopsisServiceFactory
    implements Factory<SynopsisService> {
  /**
   * Untyped provider; get() casts its value to Retrofit, so a mismatched type fails with
   * ClassCastException.
   */
  private final Provider3 retrofitProvider;

  private NetworkModule_ProvideSynopsisServiceFactory(Provider3 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A new provider lookup happens on each call; this factory keeps no instance.
   */
  @Override
  public SynopsisService get() {
    return provideSynopsisService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideSynopsisServiceFactory create(
      Provider3 retrofitProvider) {
    return new NetworkModule_ProvideSynopsisServiceFactory(retrofitProvider);
  }

  /**
   * The module's result goes through Preconditions2.checkNotNull before return.
   */
  public static SynopsisService provideSynopsisService(Retrofit retrofit) {
    SynopsisService service = NetworkModule.INSTANCE.provideSynopsisService(retrofit);
    Preconditions2.checkNotNull(service);
    return service;
  }
}
