/*
 * Supplies the SharedPreferences that AppModule's provideUserManagerPreference builds from a
 * Context, fetching that Context from the stored provider each time get() runs.
 */
package com.valnedor.sg.channel8news.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class AppModule_ProvideUserManagerPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider contextProvider;

  private AppModule_ProvideUserManagerPreferenceFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public SharedPreferences get() {
    return provideUserManagerPreference((Context) contextProvider.get());
  }

  public static AppModule_ProvideUserManagerPreferenceFactory create(
      Provider contextProvider) {
    return new AppModule_ProvideUserManagerPreferenceFactory(contextProvider);
  }

  public static SharedPreferences provideUserManagerPreference(Context context) {
    // Called on the AppModule class itself rather than through its INSTANCE field, unlike the
    // other AppModule factories here; a null return fails the check below with
    // NullPointerException.
    SharedPreferences provided = AppModule.provideUserManagerPreference(context);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
