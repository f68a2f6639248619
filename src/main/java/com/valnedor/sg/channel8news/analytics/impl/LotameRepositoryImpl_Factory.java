/*
 * Produces LotameRepositoryImpl instances for injection. create() stores a Context provider, get()
 * asks it for a Context and builds a new repository each time, and newInstance() builds one
 * straight from a supplied Context with no provider involved.
 */
package com.valnedor.sg.channel8news.analytics.impl;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class LotameRepositoryImpl_Factory implements Factory<LotameRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private LotameRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LotameRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static LotameRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new LotameRepositoryImpl_Factory(contextProvider);
  }

  public static LotameRepositoryImpl newInstance(Context context) {
    return new LotameRepositoryImpl(context);
  }
}
