/*
 * Dagger factory that makes AdobeRepositoryImpl from a context provider. get reads the context
 * again on each call, and newInstance constructs a new repository every time.
 */
package com.valnedor.sg.channel8news.analytics.adobe.impl;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdobeRepositoryImpl_Factory implements Factory<AdobeRepositoryImpl> {
  private final Provider contextProvider;

  private AdobeRepositoryImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdobeRepositoryImpl get() {
    // The cast throws ClassCastException if the provider yields something other than a Context.
    return newInstance((Context) contextProvider.get());
  }

  public static AdobeRepositoryImpl_Factory create(Provider contextProvider) {
    return new AdobeRepositoryImpl_Factory(contextProvider);
  }

  public static AdobeRepositoryImpl newInstance(Context context) {
    return new AdobeRepositoryImpl(context);
  }
}
