package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.HomeService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * Supplies HomeService from the provider's Retrofit, calling NetworkModule again on every get().
 */
public final class NetworkModule_ProvideHomeServiceFactory
    implements Factory<HomeService> {
  private final Provider3 retrofitProvider;

  private NetworkModule_ProvideHomeServiceFactory(Provider3 retrofitProvider) {

    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeService get() {
    return provideHomeService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideHomeServiceFactory create(
      Provider3 retrofitProvider) {
    return new NetworkModule_ProvideHomeServiceFactory(retrofitProvider);
  }

  public static HomeService provideHomeService(Retrofit retrofit) {
    // Goes through NetworkModule.INSTANCE, unlike the static Retrofit and Gson providers. Keep
    // whichever form NetworkModule declares.
    HomeService service = NetworkModule.INSTANCE.provideHomeService(retrofit);
    Preconditions2.checkNotNull(service);
    return service;
  }
}
