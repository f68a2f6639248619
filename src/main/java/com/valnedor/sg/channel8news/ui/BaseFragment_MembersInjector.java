/*
 * Fills three fields on an existing BaseFragment: appManager, analyticsManager and
 * spotLightManager. Each comes from its own provider held since create(). injectMembers fetches
 * and assigns them one at a time in that order through the static inject methods. The static
 * methods can also be called alone to set a single field.
 */
package com.valnedor.sg.channel8news.ui;

import androidx.lifecycle.ViewModelProvider;
import com.valnedor.sg.channel8news.analytics.AnalyticsManager;
import com.valnedor.sg.channel8news.manager.AppManager;
import com.valnedor.sg.channel8news.ui.spotlight.SpotlightManager;

import dagger.MembersInjector;
import androidx.viewbinding.ViewBinding;
import javax.inject.Provider;


public final class BaseFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseFragment> {
  private final Provider appManagerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider spotLightManagerProvider;

  private BaseFragment_MembersInjector(Provider appManagerProvider,
      Provider analyticsManagerProvider,
      Provider spotLightManagerProvider) {
    this.appManagerProvider = appManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.spotLightManagerProvider = spotLightManagerProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each provider is called just before its field is set. If one provider throws, the fields
    // before it are already set and those after it are left untouched.
    injectAppManager(instance, (AppManager) appManagerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectSpotLightManager(instance, (SpotlightManager) spotLightManagerProvider.get());
  }

  public static <T extends ViewBinding> MembersInjector<BaseFragment> create(
      Provider appManagerProvider,
      Provider analyticsManagerProvider,
      Provider spotLightManagerProvider) {
    // Only stores the three providers. None is called until injectMembers runs.
    return new BaseFragment_MembersInjector<T>(appManagerProvider, analyticsManagerProvider, spotLightManagerProvider);
  }

  public static <T extends ViewBinding> void injectAppManager(BaseFragment instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static <T extends ViewBinding> void injectAnalyticsManager(BaseFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static <T extends ViewBinding> void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the factory passed in directly, replacing any earlier value.
    instance.viewModelFactory = viewModelFactory;
  }

  public static <T extends ViewBinding> void injectSpotLightManager(BaseFragment instance,
      SpotlightManager spotLightManager) {
    instance.spotLightManager = spotLightManager;
  }
}
