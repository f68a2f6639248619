/*
 * Makes SSOWebService available to the dependency graph: get() resolves its Retrofit provider and
 * passes the value to the static providesSSOWebService, which delegates to NetworkModule.INSTANCE.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.SSOWebService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * @see NetworkModule#providesSSOWebService(Retrofit)
 */
public final class NetworkModule_ProvidesSSOWebServiceFactory
    implements Factory<SSOWebService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvidesSSOWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SSOWebService get() {
    return providesSSOWebService((Retrofit) retrofitProvider.get());
  }

  /**
   * Each call builds a new factory around the given provider.
   */
  public static NetworkModule_ProvidesSSOWebServiceFactory create(Provider retrofitProvider) {
    return new NetworkModule_ProvidesSSOWebServiceFactory(retrofitProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNull before return.
   */
  public static SSOWebService providesSSOWebService(Retrofit retrofit) {
    // The next line stops a null service from the module with NullPointerException, so get()
    // either returns a non-null service or throws.
    SSOWebService service = NetworkModule.INSTANCE.providesSSOWebService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
