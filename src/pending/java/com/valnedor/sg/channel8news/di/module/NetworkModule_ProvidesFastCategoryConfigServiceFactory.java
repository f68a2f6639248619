package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.FastCategoryService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * @see NetworkModule#providesFastCategoryConfigService(Retrofit)
 */
public final class NetworkModule_ProvidesFastCategoryConfigServiceFactory
    implements Factory<FastCategoryService> {
  /**
   * Untyped provider; get() casts its value to Retrofit, so any other type fails with
   * ClassCastException.
   */
  private final Provider3 retrofitProvider;

  private NetworkModule_ProvidesFastCategoryConfigServiceFactory(Provider3 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call queries the provider again; this factory does not cache the service.
   */
  @Override
  public FastCategoryService get() {
    return providesFastCategoryConfigService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvidesFastCategoryConfigServiceFactory create(
      Provider3 retrofitProvider) {
    return new NetworkModule_ProvidesFastCategoryConfigServiceFactory(retrofitProvider);
  }

  /**
   * Method name says config service, but the returned type is FastCategoryService; the result goes
   * through Preconditions2.checkNotNull.
   */
  public static FastCategoryService providesFastCategoryConfigService(Retrofit retrofit) {
    FastCategoryService service =
        NetworkModule.INSTANCE.providesFastCategoryConfigService(retrofit);
    Preconditions2.checkNotNull(service);
    return service;
  }
}
