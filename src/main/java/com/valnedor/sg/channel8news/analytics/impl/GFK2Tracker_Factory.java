/*
 * Makes a new GFK2Tracker on every get(), taking its Context from the provider kept by the private
 * constructor. create() is the way to obtain a factory, and newInstance() skips the provider when
 * a Context is already at hand.
 */
package com.valnedor.sg.channel8news.analytics.impl;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class GFK2Tracker_Factory implements Factory<GFK2Tracker> {
  private final Provider<Context> contextProvider;

  private GFK2Tracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GFK2Tracker get() {
    return newInstance(contextProvider.get());
  }

  public static GFK2Tracker_Factory create(Provider<Context> contextProvider) {
    return new GFK2Tracker_Factory(contextProvider);
  }

  public static GFK2Tracker newInstance(Context context) {
    return new GFK2Tracker(context);
  }
}
