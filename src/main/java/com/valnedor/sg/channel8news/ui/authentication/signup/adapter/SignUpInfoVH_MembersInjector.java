/*
 * Assigns an AnalyticsManager to a SignUpInfoVH after the holder is built. create or the
 * constructor stores the provider, and each injectMembers call takes one value from it and passes
 * it to injectAnalyticsManager.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup.adapter;

import com.valnedor.sg.channel8news.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpInfoVH_MembersInjector implements MembersInjector<SignUpInfoVH> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignUpInfoVH_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SignUpInfoVH> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignUpInfoVH_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SignUpInfoVH instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly with no checks, so a null argument leaves the holder with a null
   * analyticsManager.
   */
  public static void injectAnalyticsManager(SignUpInfoVH instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
