package com.valnedor.sg.channel8news.di.module;

import android.content.Context;

import dagger.internal.Factory;

import unnamed.Preconditions2;
import unnamed.Provider3;
import unnamed.a37;

/**
 * Factory for a37, built from the context provider.
 */
public final class AppModule_ProvidesMixPanelFactory implements Factory<a37> {
  private final Provider3 contextProvider;

  private AppModule_ProvidesMixPanelFactory(Provider3 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public a37 get() {
    // The cast throws ClassCastException if contextProvider yields something other than a Context.
    return providesMixPanel((Context) contextProvider.get());
  }

  public static AppModule_ProvidesMixPanelFactory create(Provider3 contextProvider) {
    return new AppModule_ProvidesMixPanelFactory(contextProvider);
  }

  /**
   * Callable directly with a Context, bypassing contextProvider.
   */
  public static a37 providesMixPanel(Context context) {
    a37 provided = AppModule.INSTANCE.providesMixPanel(context);
    Preconditions2.checkNotNull(provided);
    return provided;
  }
}
