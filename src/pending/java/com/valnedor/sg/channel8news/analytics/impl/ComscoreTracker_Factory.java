package com.valnedor.sg.channel8news.analytics.impl;

import android.content.Context;

import dagger.internal.Factory;

import unnamed.Provider3;

/**
 * Nothing is cached here. Each get() asks the provider for a Context again and returns a new
 * ComscoreTracker.
 */
public final class ComscoreTracker_Factory implements Factory<ComscoreTracker> {
  private final Provider3<Context> contextProvider;

  private ComscoreTracker_Factory(Provider3<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ComscoreTracker get() {
    return newInstance(contextProvider.get());
  }

  public static ComscoreTracker_Factory create(Provider3<Context> contextProvider) {
    return new ComscoreTracker_Factory(contextProvider);
  }

  public static ComscoreTracker newInstance(Context context) {
    return new ComscoreTracker(context);
  }
}
