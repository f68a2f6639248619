/*
 * Fills the dependency fields of a LogInFragment that already exists, taking one object from each
 * stored Provider on every injectMembers call. Four of the values are written through
 * BaseFragment_MembersInjector's static setters into inherited fields. The SSO client goes through
 * this class's own injectMcMobileSSO. The static create method and the public constructor build
 * the same object, and injectMcMobileSSO can also be called on its own to set just that one field.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin;

import com.valnedor.sg.channel8news.analytics.AnalyticsManager;
import com.valnedor.sg.channel8news.manager.AppManager;
import com.valnedor.sg.channel8news.ui.BaseFragment_MembersInjector;
import com.valnedor.sg.channel8news.ui.spotlight.SpotlightManager;
import androidx.lifecycle.ViewModelProvider;
import com.valnedor.mobilesso.MCMobileSSO;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LogInFragment_MembersInjector implements MembersInjector<LogInFragment> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SpotlightManager> spotLightManagerProvider;

  private final Provider<MCMobileSSO> mcMobileSSOProvider;

  /**
   * Only stores the six providers and calls none of them, so no dependency is created until
   * injectMembers runs; a null provider fails only when its get() is called.
   */
  public LogInFragment_MembersInjector(Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<AppManager> appManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SpotlightManager> spotLightManagerProvider,
      Provider<MCMobileSSO> mcMobileSSOProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appManagerProvider = appManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.spotLightManagerProvider = spotLightManagerProvider;
    this.mcMobileSSOProvider = mcMobileSSOProvider;
  }

  /**
   * Same as calling the constructor, but returns the result typed as the MembersInjector
   * interface, so callers depend only on that.
   */
  public static MembersInjector<LogInFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<AppManager> appManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SpotlightManager> spotLightManagerProvider,
      Provider<MCMobileSSO> mcMobileSSOProvider) {
    return new LogInFragment_MembersInjector(androidInjectorProvider, appManagerProvider, analyticsManagerProvider, viewModelFactoryProvider, spotLightManagerProvider, mcMobileSSOProvider);
  }

  @Override
  public void injectMembers(LogInFragment instance) {
    // The four base-fragment fields are set first, and this fragment's own SSO field last. Each
    // provider is queried once per call, so injecting the same fragment twice may hand it different
    // instances. androidInjectorProvider is not read: the built BaseFragment is no DaggerFragment,
    // so there is no injector field to set.
    BaseFragment_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSpotLightManager(instance, spotLightManagerProvider.get());
    // Runs after the base-fragment setters, so if the SSO provider throws here, the four inherited
    // fields have already been set and stay set.
    injectMcMobileSSO(instance, mcMobileSSOProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null clears the field; the field must be
   * visible from this package for the write to compile.
   */
  public static void injectMcMobileSSO(LogInFragment instance, MCMobileSSO mcMobileSSO) {
    instance.mcMobileSSO = mcMobileSSO;
  }
}
