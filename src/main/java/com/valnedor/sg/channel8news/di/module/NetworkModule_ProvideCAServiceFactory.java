/*
 * Supplies a CAService. get() takes a Retrofit from retrofitProvider and passes it to
 * NetworkModule.INSTANCE.provideCAService, and the result is null-checked before it is returned.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.CAService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideCAServiceFactory implements Factory<CAService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideCAServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CAService get() {
    return provideCAService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCAServiceFactory create(Provider retrofitProvider) {
    return new NetworkModule_ProvideCAServiceFactory(retrofitProvider);
  }

  /**
   * Because it is static, this can be called with a Retrofit already in hand, bypassing the
   * provider. A null service still throws NullPointerException.
   */
  public static CAService provideCAService(Retrofit retrofit) {
    CAService service = NetworkModule.INSTANCE.provideCAService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
