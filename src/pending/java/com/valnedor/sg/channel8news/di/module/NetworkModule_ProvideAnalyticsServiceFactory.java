package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.AnalyticsService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import unnamed.NullChecks;
import unnamed.ValueProvider;

/**
 * The service is derived from whatever Retrofit the provider returns at call time. Which Retrofit
 * that is depends entirely on the wiring given to create().
 */
public final class NetworkModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final ValueProvider retrofitProvider;

  private NetworkModule_ProvideAnalyticsServiceFactory(ValueProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsService get() {
    // A provider yielding anything other than a Retrofit fails here on the first get().
    return provideAnalyticsService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideAnalyticsServiceFactory create(
      ValueProvider retrofitProvider) {
    return new NetworkModule_ProvideAnalyticsServiceFactory(retrofitProvider);
  }

  public static AnalyticsService provideAnalyticsService(Retrofit retrofit) {
    AnalyticsService service = NetworkModule.INSTANCE.provideAnalyticsService(retrofit);
    NullChecks.checkNotNull(service);
    return service;
  }
}
