/*
 * Dagger factory for SdkConfigRepository that pairs the SDK configuration network service with a
 * Gson instance and SharedPreferences. create stores the providers, and each get() reads them in
 * service, Gson, preferences order and hands the values to newInstance. Each call therefore
 * constructs a separate repository.
 */
package com.valnedor.sg.channel8news.content.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valnedor.sg.channel8news.content.network.SDKConfigService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class SdkConfigRepository_Factory implements Factory<SdkConfigRepository> {
  private final Provider sdkConfigServiceProvider;

  private final Provider gsonProvider;

  private final Provider sharedPreferencesProvider;

  private SdkConfigRepository_Factory(Provider sdkConfigServiceProvider,
      Provider gsonProvider, Provider sharedPreferencesProvider) {
    this.sdkConfigServiceProvider = sdkConfigServiceProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SdkConfigRepository get() {
    // The argument order differs from MelsadexRepository_Factory, which takes preferences before
    // Gson. Because the three types differ, a mismatched provider is caught at runtime with
    // ClassCastException.
    return newInstance((SDKConfigService) sdkConfigServiceProvider.get(), (Gson) gsonProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
  }

  public static SdkConfigRepository_Factory create(
      Provider sdkConfigServiceProvider, Provider gsonProvider,
      Provider sharedPreferencesProvider) {
    return new SdkConfigRepository_Factory(sdkConfigServiceProvider, gsonProvider, sharedPreferencesProvider);
  }

  /**
   * The service, gson, preferences order must match the SdkConfigRepository constructor.
   */
  public static SdkConfigRepository newInstance(SDKConfigService sDKConfigService, Gson gson,
      SharedPreferences sharedPreferences) {
    return new SdkConfigRepository(sDKConfigService, gson, sharedPreferences);
  }
}
