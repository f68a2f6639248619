/*
 * Sets the analyticsManager field on an existing BaseDialogFragment. injectMembers takes one
 * AnalyticsManager from the provider and passes it to the static injectAnalyticsManager, which
 * assigns the field.
 */
package com.valnedor.sg.channel8news.ui;

import com.valnedor.sg.channel8news.analytics.AnalyticsManager;

import dagger.MembersInjector;
import androidx.viewbinding.ViewBinding;
import javax.inject.Provider;


public final class BaseDialogFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseDialogFragment> {
  private final Provider analyticsManagerProvider;

  private BaseDialogFragment_MembersInjector(Provider analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
  }

  public static <T extends ViewBinding> MembersInjector<BaseDialogFragment> create(
      Provider analyticsManagerProvider) {
    return new BaseDialogFragment_MembersInjector<T>(analyticsManagerProvider);
  }

  public static <T extends ViewBinding> void injectAnalyticsManager(BaseDialogFragment instance,
      AnalyticsManager analyticsManager) {
    // The field is assigned as given, so a later call replaces any earlier value.
    instance.analyticsManager = analyticsManager;
  }
}
