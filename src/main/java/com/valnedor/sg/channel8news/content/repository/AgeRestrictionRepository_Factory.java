/*
 * Builds AgeRestrictionRepository from an application Context and an SdkConfigRepository. The
 * factory holds one provider for each and is obtained through create(). Each get() resolves both
 * providers and calls newInstance(), which constructs a new repository; newInstance() also works
 * on its own when both objects are already known.
 */
package com.valnedor.sg.channel8news.content.repository;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class AgeRestrictionRepository_Factory implements Factory<AgeRestrictionRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;

  private AgeRestrictionRepository_Factory(Provider<Context> appContextProvider,
      Provider<SdkConfigRepository> sdkConfigRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public AgeRestrictionRepository get() {
    // Both providers are read on every call, Context first, so each repository gets whatever
    // Context and SdkConfigRepository the bindings return at that moment.
    return newInstance(appContextProvider.get(), sdkConfigRepositoryProvider.get());
  }

  public static AgeRestrictionRepository_Factory create(Provider<Context> appContextProvider,
      Provider<SdkConfigRepository> sdkConfigRepositoryProvider) {
    return new AgeRestrictionRepository_Factory(appContextProvider, sdkConfigRepositoryProvider);
  }

  public static AgeRestrictionRepository newInstance(Context appContext,
      SdkConfigRepository sdkConfigRepository) {
    return new AgeRestrictionRepository(appContext, sdkConfigRepository);
  }
}
