/*
 * Supplies SharedPreferenceUtils to the Dagger graph. Each get pulls a Context from its provider
 * and passes it to the companion module's provider method. Nothing is cached here, so every get
 * returns whatever the module produces for that call.
 */
package com.valnedor.sg.channel8news.di.module;

import android.content.Context;

import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_Companion_ProvideSharedPreferenceUtilsFactory implements Factory<SharedPreferenceUtils> {
  private final Provider<Context> contextProvider;

  private AppModule_Companion_ProvideSharedPreferenceUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceUtils get() {
    return provideSharedPreferenceUtils(contextProvider.get());
  }

  public static AppModule_Companion_ProvideSharedPreferenceUtilsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideSharedPreferenceUtilsFactory(contextProvider);
  }

  public static SharedPreferenceUtils provideSharedPreferenceUtils(Context context) {
    // Throws NullPointerException if the module returns null, so injection sites never receive
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferenceUtils(context));
  }
}
