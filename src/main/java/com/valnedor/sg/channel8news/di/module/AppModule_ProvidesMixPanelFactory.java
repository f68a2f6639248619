/*
 * Supplies a MixpanelAPI by taking a Context from the stored provider and passing it to
 * AppModule's providesMixPanel, failing with NullPointerException if that returns null.
 */
package com.valnedor.sg.channel8news.di.module;

import android.content.Context;

import dagger.internal.Factory;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import dagger.internal.Preconditions;
import javax.inject.Provider;


/**
 * Factory for MixpanelAPI, built from the context provider.
 */
public final class AppModule_ProvidesMixPanelFactory implements Factory<MixpanelAPI> {
  private final Provider contextProvider;

  private AppModule_ProvidesMixPanelFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public MixpanelAPI get() {
    // The provider is asked again on each call and its value is cast to Context; any other type
    // raises ClassCastException.
    return providesMixPanel((Context) contextProvider.get());
  }

  public static AppModule_ProvidesMixPanelFactory create(Provider contextProvider) {
    return new AppModule_ProvidesMixPanelFactory(contextProvider);
  }

  /**
   * Static entry point usable without a factory instance, for callers that already hold a Context.
   */
  public static MixpanelAPI providesMixPanel(Context context) {
    MixpanelAPI provided = AppModule.INSTANCE.providesMixPanel(context);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
