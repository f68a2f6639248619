/*
 * Supplies ComscoreTracker objects built from a Context provider: create() wraps the provider,
 * get() reads the Context again and builds a fresh tracker on each call, and newInstance() does
 * the same from a given Context.
 */
package com.valnedor.sg.channel8news.analytics.impl;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ComscoreTracker_Factory implements Factory<ComscoreTracker> {
  private final Provider<Context> contextProvider;

  private ComscoreTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ComscoreTracker get() {
    return newInstance(contextProvider.get());
  }

  public static ComscoreTracker_Factory create(Provider<Context> contextProvider) {
    return new ComscoreTracker_Factory(contextProvider);
  }

  public static ComscoreTracker newInstance(Context context) {
    return new ComscoreTracker(context);
  }
}
