/*
 * Creates DictionaryService objects for injection from a provided Retrofit. get() and the public
 * static providesDictionaryService share one path into the NetworkModule singleton, so a module
 * that returns null fails the same way, with NullPointerException, whichever route is used.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.DictionaryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#providesDictionaryService(Retrofit)
 */
public final class NetworkModule_ProvidesDictionaryServiceFactory
    implements Factory<DictionaryService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvidesDictionaryServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DictionaryService get() {
    // If the provider yields another type, the cast throws ClassCastException before the module is
    // called.
    return providesDictionaryService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvidesDictionaryServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvidesDictionaryServiceFactory(retrofitProvider);
  }

  /**
   * The module's result is passed to Preconditions.checkNotNull before return.
   */
  public static DictionaryService providesDictionaryService(Retrofit retrofit) {
    DictionaryService service = NetworkModule.INSTANCE.providesDictionaryService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
