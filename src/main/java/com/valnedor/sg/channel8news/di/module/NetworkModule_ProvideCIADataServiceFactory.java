/*
 * Supplies a CIADataService by resolving a Retrofit from retrofitProvider and passing it to
 * NetworkModule.INSTANCE.provideCIADataService, which must not return null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.CIADataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideCIADataServiceFactory implements Factory<CIADataService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideCIADataServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CIADataService get() {
    // The raw provider is cast to Retrofit here, so a provider bound to any other type fails with
    // ClassCastException at this call.
    return provideCIADataService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCIADataServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideCIADataServiceFactory(retrofitProvider);
  }

  public static CIADataService provideCIADataService(Retrofit retrofit) {
    CIADataService service = NetworkModule.INSTANCE.provideCIADataService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
