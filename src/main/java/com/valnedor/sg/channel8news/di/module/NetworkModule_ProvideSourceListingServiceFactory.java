/*
 * Hands out SourceListingService instances for dependency injection: get() asks the Retrofit
 * provider for a Retrofit and passes it to the NetworkModule singleton, whose result must be
 * non-null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.SourceListingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#provideSourceListingService(Retrofit)
 */
public final class NetworkModule_ProvideSourceListingServiceFactory
    implements Factory<SourceListingService> {
  /**
   * Queried anew on every get(). The provider is untyped, so its value is cast to Retrofit, and a
   * value of any other type fails there with ClassCastException.
   */
  private final Provider retrofitProvider;

  private NetworkModule_ProvideSourceListingServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SourceListingService get() {
    return provideSourceListingService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideSourceListingServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideSourceListingServiceFactory(retrofitProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNull before reaching callers.
   */
  public static SourceListingService provideSourceListingService(Retrofit retrofit) {
    SourceListingService service = NetworkModule.INSTANCE.provideSourceListingService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
