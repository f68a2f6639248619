/*
 * Supplies PreBidService for injection: each get() fetches a Retrofit from the held provider and
 * passes it to the static providesPreBidService, which asks NetworkModule.INSTANCE for the
 * service.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.PreBidService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#providesPreBidService(Retrofit)
 */
public final class NetworkModule_ProvidesPreBidServiceFactory
    implements Factory<PreBidService> {
  /**
   * Read once per get(), and its value is cast to Retrofit.
   */
  private final Provider retrofitProvider;

  private NetworkModule_ProvidesPreBidServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PreBidService get() {
    return providesPreBidService((Retrofit) retrofitProvider.get());
  }

  /**
   * Returns a fresh factory around the given provider on each call; the private constructor makes
   * this the only way in.
   */
  public static NetworkModule_ProvidesPreBidServiceFactory create(Provider retrofitProvider) {
    return new NetworkModule_ProvidesPreBidServiceFactory(retrofitProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNull before return.
   */
  public static PreBidService providesPreBidService(Retrofit retrofit) {
    PreBidService service = NetworkModule.INSTANCE.providesPreBidService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
