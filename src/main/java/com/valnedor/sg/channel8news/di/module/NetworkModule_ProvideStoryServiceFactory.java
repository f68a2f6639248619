/*
 * Builds a StoryService on request: get() obtains a Retrofit from the held provider and delegates
 * to the shared NetworkModule instance through the static provideStoryService, which also serves
 * callers that already have a Retrofit.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.StoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


/**
 * @see NetworkModule#provideStoryService(Retrofit)
 */
public final class NetworkModule_ProvideStoryServiceFactory implements Factory<StoryService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideStoryServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoryService get() {
    return provideStoryService((Retrofit) retrofitProvider.get());
  }

  /**
   * The private constructor leaves this as the only way to obtain the factory; each call returns a
   * new factory that wraps the given provider.
   */
  public static NetworkModule_ProvideStoryServiceFactory create(Provider retrofitProvider) {
    return new NetworkModule_ProvideStoryServiceFactory(retrofitProvider);
  }

  /**
   * The module's result is passed to Preconditions.checkNotNull before it is returned.
   */
  public static StoryService provideStoryService(Retrofit retrofit) {
    StoryService service = NetworkModule.INSTANCE.provideStoryService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
