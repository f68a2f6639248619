/*
 * Supplies a HomeService built from an injected Retrofit. It reaches the module through its
 * INSTANCE field rather than a static method, and throws if the module returns null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideHomeServiceFactory
    implements Factory<HomeService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideHomeServiceFactory(Provider retrofitProvider) {

    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeService get() {
    return provideHomeService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideHomeServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideHomeServiceFactory(retrofitProvider);
  }

  public static HomeService provideHomeService(Retrofit retrofit) {
    HomeService service = NetworkModule.INSTANCE.provideHomeService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
