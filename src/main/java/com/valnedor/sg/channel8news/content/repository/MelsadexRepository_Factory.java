/*
 * Builds MelsadexRepository objects for Dagger from a SharedPreferences provider and a Gson
 * provider. create stores the two providers, and each get() takes one value from each and passes
 * them to newInstance, which calls the constructor directly.
 */
package com.valnedor.sg.channel8news.content.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class MelsadexRepository_Factory implements Factory<MelsadexRepository> {
  private final Provider sharedPreferencesProvider;

  private final Provider gsonProvider;

  private MelsadexRepository_Factory(Provider sharedPreferencesProvider,
      Provider gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MelsadexRepository get() {
    // The providers are raw, so these casts are the only type check, and a provider bound to the
    // wrong type throws ClassCastException here.
    return newInstance((SharedPreferences) sharedPreferencesProvider.get(), (Gson) gsonProvider.get());
  }

  public static MelsadexRepository_Factory create(
      Provider sharedPreferencesProvider, Provider gsonProvider) {
    return new MelsadexRepository_Factory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the repository without any
   * provider.
   */
  public static MelsadexRepository newInstance(SharedPreferences sharedPreferences, Gson gson) {
    return new MelsadexRepository(sharedPreferences, gson);
  }
}
