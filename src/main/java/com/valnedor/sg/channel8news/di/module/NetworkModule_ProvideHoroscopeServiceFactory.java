/*
 * Turns an injected Retrofit into an AstrologyService via the module's provideHoroscopeService, so
 * the binding name and the service type differ. A null from the module raises an exception.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.AstrologyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideHoroscopeServiceFactory implements Factory<AstrologyService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideHoroscopeServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AstrologyService get() {
    return provideHoroscopeService((Retrofit) this.retrofitProvider.get());
  }

  public static NetworkModule_ProvideHoroscopeServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideHoroscopeServiceFactory(retrofitProvider);
  }

  /**
   * Callable directly with a Retrofit already in hand, without building a factory; get routes
   * through it too, so both paths share the null check.
   */
  public static AstrologyService provideHoroscopeService(Retrofit retrofit) {
    AstrologyService service = NetworkModule.INSTANCE.provideHoroscopeService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
