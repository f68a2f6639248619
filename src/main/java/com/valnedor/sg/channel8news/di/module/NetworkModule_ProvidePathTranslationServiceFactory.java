/*
 * Creates a PathTranslationService from an injected Retrofit through the module's INSTANCE and
 * rejects a null result.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.PathTranslationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvidePathTranslationServiceFactory
    implements Factory<PathTranslationService> {
  /**
   * Which Retrofit arrives depends on how the component wires this provider. This factory only
   * casts to Retrofit and cannot tell several Retrofit bindings apart.
   */
  private final Provider retrofitProvider;

  private NetworkModule_ProvidePathTranslationServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PathTranslationService get() {
    return providePathTranslationService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvidePathTranslationServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvidePathTranslationServiceFactory(retrofitProvider);
  }

  /**
   * Can be called directly with a Retrofit, bypassing the provider; the null check still applies.
   */
  public static PathTranslationService providePathTranslationService(Retrofit retrofit) {
    PathTranslationService service = NetworkModule.INSTANCE.providePathTranslationService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
