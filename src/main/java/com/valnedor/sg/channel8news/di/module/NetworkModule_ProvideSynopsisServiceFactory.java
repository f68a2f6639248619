/*
 * Turns a Retrofit into a SynopsisService for the dependency graph; get() resolves the provider
 * and calls the static provideSynopsisService, so both routes end in the same NetworkModule call
 * and null check.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.SynopsisService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#provideSynopsisService(Retrofit)
 */
public final class NetworkModule_ProvideSynopsisServiceFactory
    implements Factory<SynopsisService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideSynopsisServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SynopsisService get() {
    return provideSynopsisService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideSynopsisServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideSynopsisServiceFactory(retrofitProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNull before return.
   */
  public static SynopsisService provideSynopsisService(Retrofit retrofit) {
    // A null return from the module makes the next line throw NullPointerException, so a module
    // that yields nothing fails when the service is requested rather than at its first use.
    SynopsisService service = NetworkModule.INSTANCE.provideSynopsisService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
