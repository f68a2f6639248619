/*
 * Sets the AnalyticsManager field of a SignUpCredentialsVH that already exists, because the holder
 * receives that value after construction rather than through its constructor. injectMembers reads
 * the provider once and delegates to the static injectAnalyticsManager, which callers can also use
 * to set the field directly.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup.adapter;

import com.valnedor.sg.channel8news.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpCredentialsVH_MembersInjector implements MembersInjector<SignUpCredentialsVH> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignUpCredentialsVH_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SignUpCredentialsVH> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignUpCredentialsVH_MembersInjector(analyticsManagerProvider);
  }

  /**
   * Calling this again on the same holder replaces the field with whatever the provider returns at
   * that point.
   */
  @Override
  public void injectMembers(SignUpCredentialsVH instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(SignUpCredentialsVH instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
