/*
 * Supplies a ComponentService. get() resolves a Retrofit from retrofitProvider and hands it to
 * NetworkModule.INSTANCE.provideComponentService, whose result is null-checked before it is
 * returned.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.ComponentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideComponentServiceFactory implements Factory<ComponentService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideComponentServiceFactory(Provider retrofitProvider) {
    // The factory keeps only this provider and no service, so each get() obtains a Retrofit and
    // calls the module again.
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ComponentService get() {
    return provideComponentService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideComponentServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideComponentServiceFactory(retrofitProvider);
  }

  public static ComponentService provideComponentService(Retrofit retrofit) {
    ComponentService service = NetworkModule.INSTANCE.provideComponentService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
