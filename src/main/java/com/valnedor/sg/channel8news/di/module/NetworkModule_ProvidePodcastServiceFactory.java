/*
 * Supplies a PodcastService built from an injected Retrofit by calling providePodcastService on
 * the module's INSTANCE, with a null check on the result.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.PodcastService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvidePodcastServiceFactory implements Factory<PodcastService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvidePodcastServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PodcastService get() {
    // The Retrofit is fetched and cast on each get; the provider passed to create decides which
    // Retrofit it is.
    return providePodcastService((Retrofit) this.retrofitProvider.get());
  }

  public static NetworkModule_ProvidePodcastServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvidePodcastServiceFactory(retrofitProvider);
  }

  /**
   * Both get and direct callers go through this method.
   */
  public static PodcastService providePodcastService(Retrofit retrofit) {
    PodcastService service = NetworkModule.INSTANCE.providePodcastService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
