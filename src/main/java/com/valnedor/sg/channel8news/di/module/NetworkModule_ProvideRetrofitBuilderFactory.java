/*
 * Supplies a Retrofit.Builder made by the module's static provideRetrofitBuilder from an injected
 * Gson, and throws when the module returns null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;


public final class NetworkModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final Provider gsonProvider;

  private NetworkModule_ProvideRetrofitBuilderFactory(Provider gsonProvider) {

    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Each get fetches the Gson, casts it from the raw provider and calls the module again for a
    // new builder; nothing is cached here.
    return provideRetrofitBuilder((Gson) gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(Provider gsonProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(Gson gson) {
    Retrofit.Builder builder = NetworkModule.provideRetrofitBuilder(gson);
    Preconditions.checkNotNull(builder);
    return builder;
  }
}
