/*
 * Injects the AnalyticsManager dependency into a SignUpNewsLetterVH through its field, in the same
 * way as the two other sign-up view holder injectors. The provider is kept from construction and
 * is queried only when injectMembers runs.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup.adapter;

import com.valnedor.sg.channel8news.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpNewsLetterVH_MembersInjector implements MembersInjector<SignUpNewsLetterVH> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignUpNewsLetterVH_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SignUpNewsLetterVH> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignUpNewsLetterVH_MembersInjector(analyticsManagerProvider);
  }

  /**
   * Pulls one AnalyticsManager per call and stores it through injectAnalyticsManager; the holder
   * must be non-null, otherwise the field write throws a NullPointerException.
   */
  @Override
  public void injectMembers(SignUpNewsLetterVH instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(SignUpNewsLetterVH instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
