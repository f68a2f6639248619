/*
 * Provides the FastCategoryService binding: get() draws a Retrofit from its provider and passes it
 * to NetworkModule.INSTANCE.providesFastCategoryConfigService through the static method of the
 * same name. The factory holds no other state.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.FastCategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#providesFastCategoryConfigService(Retrofit)
 */
public final class NetworkModule_ProvidesFastCategoryConfigServiceFactory
    implements Factory<FastCategoryService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvidesFastCategoryConfigServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FastCategoryService get() {
    // Every call resolves the provider again and invokes the module again. No service is cached in
    // this class, so any reuse depends on the provider and the module.
    return providesFastCategoryConfigService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvidesFastCategoryConfigServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvidesFastCategoryConfigServiceFactory(retrofitProvider);
  }

  /**
   * Method name says config service, but the returned type is FastCategoryService; the result goes
   * through Preconditions.checkNotNull.
   */
  public static FastCategoryService providesFastCategoryConfigService(Retrofit retrofit) {
    FastCategoryService service =
        NetworkModule.INSTANCE.providesFastCategoryConfigService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
