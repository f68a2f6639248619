/*
 * Builds AppManager objects for Dagger from two providers, one for SharedPreferences and one for
 * Gson. get() asks both providers for a value on each call and passes them to newInstance, which
 * runs the constructor. create() only stores the providers and fetches nothing.
 */
package com.valnedor.sg.channel8news.manager;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class AppManager_Factory implements Factory<AppManager> {
  private final Provider appPrefsProvider;

  private final Provider gsonProvider;

  private AppManager_Factory(Provider appPrefsProvider, Provider gsonProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppManager get() {
    return newInstance((SharedPreferences) appPrefsProvider.get(), (Gson) gsonProvider.get());
  }

  public static AppManager_Factory create(Provider appPrefsProvider, Provider gsonProvider) {
    return new AppManager_Factory(appPrefsProvider, gsonProvider);
  }

  public static AppManager newInstance(SharedPreferences appPrefs, Gson gson) {
    return new AppManager(appPrefs, gson);
  }
}
