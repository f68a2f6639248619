/*
 * Dagger factory that builds an OutbrainRepository from a SharedPreferences and a Gson drawn from
 * two providers. get asks both providers for a value on every call and passes them to newInstance,
 * so each call yields a new repository. create wraps given providers, and newInstance lets callers
 * construct directly when they already hold the values.
 */
package com.valnedor.sg.channel8news.content.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutbrainRepository_Factory implements Factory<OutbrainRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public OutbrainRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OutbrainRepository get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static OutbrainRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new OutbrainRepository_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static OutbrainRepository newInstance(SharedPreferences sharedPreferences, Gson gson) {
    return new OutbrainRepository(sharedPreferences, gson);
  }
}
