/*
 * Produces the Api360UidService: get() takes a Retrofit from its provider and hands it, through
 * the static helper, to NetworkModule.INSTANCE.provideUidtService, and the helper rejects a null
 * result.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.analytics.api360.Api360UidService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#provideUidtService(Retrofit)
 */
public final class NetworkModule_ProvideUidtServiceFactory
    implements Factory<Api360UidService> {
  /**
   * Held for the factory's whole life and asked for a Retrofit on every get().
   */
  private final Provider retrofitProvider;

  private NetworkModule_ProvideUidtServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api360UidService get() {
    return provideUidtService((Retrofit) retrofitProvider.get());
  }

  /**
   * Each call wraps the given provider in a new factory; the constructor is private, so this is
   * how instances are made.
   */
  public static NetworkModule_ProvideUidtServiceFactory create(Provider retrofitProvider) {
    return new NetworkModule_ProvideUidtServiceFactory(retrofitProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNull before reaching callers.
   */
  public static Api360UidService provideUidtService(Retrofit retrofit) {
    Api360UidService service = NetworkModule.INSTANCE.provideUidtService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
