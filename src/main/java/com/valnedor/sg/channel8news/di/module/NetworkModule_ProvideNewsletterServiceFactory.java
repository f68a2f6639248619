/*
 * Supplies a NewsletterService made from an injected Retrofit via the module's INSTANCE, and
 * throws if the module returns null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.network.NewsletterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideNewsletterServiceFactory implements Factory<NewsletterService> {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideNewsletterServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsletterService get() {
    // The Retrofit is resolved at call time, not at construction, so nothing is fetched until an
    // instance is requested; each get repeats both the lookup and the module call.
    return provideNewsletterService((Retrofit) this.retrofitProvider.get());
  }

  public static NetworkModule_ProvideNewsletterServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideNewsletterServiceFactory(retrofitProvider);
  }

  public static NewsletterService provideNewsletterService(Retrofit retrofit) {
    NewsletterService service = NetworkModule.INSTANCE.provideNewsletterService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }
}
