/*
 * Supplies an AnalyticsService by taking a Retrofit from retrofitProvider and passing it to
 * NetworkModule.INSTANCE.provideAnalyticsService, whose result must not be null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.AnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  /**
   * Which Retrofit arrives here depends on the provider passed to create(). This factory does not
   * choose among the Retrofit factories itself.
   */
  private final Provider retrofitProvider;

  private NetworkModule_ProvideAnalyticsServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsService get() {
    return provideAnalyticsService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideAnalyticsServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideAnalyticsServiceFactory(retrofitProvider);
  }

  public static AnalyticsService provideAnalyticsService(Retrofit retrofit) {
    AnalyticsService service = NetworkModule.INSTANCE.provideAnalyticsService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
