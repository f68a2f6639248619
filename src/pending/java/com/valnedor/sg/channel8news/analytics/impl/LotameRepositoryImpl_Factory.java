package com.valnedor.sg.channel8news.analytics.impl;

import android.content.Context;

import dagger.internal.Factory;

import unnamed.Provider3;

/**
 * Only the Context provider is held. create() resolves nothing, and every get() yields a distinct
 * LotameRepositoryImpl.
 */
public final class LotameRepositoryImpl_Factory implements Factory<LotameRepositoryImpl> {
  private final Provider3<Context> contextProvider;

  private LotameRepositoryImpl_Factory(Provider3<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LotameRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static LotameRepositoryImpl_Factory create(Provider3<Context> contextProvider) {
    return new LotameRepositoryImpl_Factory(contextProvider);
  }

  public static LotameRepositoryImpl newInstance(Context context) {
    return new LotameRepositoryImpl(context);
  }
}
