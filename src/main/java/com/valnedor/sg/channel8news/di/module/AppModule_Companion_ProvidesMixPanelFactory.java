package com.valnedor.sg.channel8news.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Each get calls the module again with the current context. This class keeps no MixpanelAPI itself.
 */
public final class AppModule_Companion_ProvidesMixPanelFactory implements Factory<MixpanelAPI> {
  private final Provider<Context> contextProvider;

  private AppModule_Companion_ProvidesMixPanelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelAPI get() {
    return providesMixPanel(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesMixPanelFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesMixPanelFactory(contextProvider);
  }

  /**
   * A null from the module throws NullPointerException, so callers never receive a null MixpanelAPI.
   */
  public static MixpanelAPI providesMixPanel(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesMixPanel(context));
  }
}
