/*
 * Supplies SharedPreferenceUtils to the dependency graph: get() pulls a Context from the stored
 * provider, hands it to AppModule's provideSharedPreferenceUtils, and rejects a null result.
 */
package com.valnedor.sg.channel8news.di.module;

import android.content.Context;

import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class AppModule_ProvideSharedPreferenceUtilsFactory implements Factory<SharedPreferenceUtils> {
  /**
   * Queried again on every get(); its value is cast to Context, so a provider yielding any other
   * type fails with ClassCastException.
   */
  private final Provider contextProvider;

  private AppModule_ProvideSharedPreferenceUtilsFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public SharedPreferenceUtils get() {
    return provideSharedPreferenceUtils((Context) contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferenceUtilsFactory create(
      Provider contextProvider) {
    return new AppModule_ProvideSharedPreferenceUtilsFactory(contextProvider);
  }

  public static SharedPreferenceUtils provideSharedPreferenceUtils(Context context) {
    SharedPreferenceUtils provided = AppModule.INSTANCE.provideSharedPreferenceUtils(context);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
