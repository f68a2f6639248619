/*
 * Sets the analytics manager, Android injector and view-model factory fields of a
 * PlayVideoActivity from three providers. The constructor is private, so create is the only way to
 * build an instance. injectMembers then calls get on each provider and hands the results to the
 * static setters in a fixed order: analytics, injector, factory. The setters write the fields
 * directly, so those fields must be visible from this package. Each setter can also be called
 * alone, for example to put test doubles on an activity.
 */
package com.valnedor.sg.channel8news.ui.article;

import androidx.lifecycle.ViewModelProvider;

import com.valnedor.sg.channel8news.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PlayVideoActivity_MembersInjector implements MembersInjector<PlayVideoActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DispatchingAndroidInjector> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private PlayVideoActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DispatchingAndroidInjector> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlayVideoActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DispatchingAndroidInjector> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PlayVideoActivity_MembersInjector(analyticsManagerProvider,
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlayVideoActivity instance) {
    // Every injectMembers call asks each provider again, so a provider that is not scoped gives a
    // fresh object to each activity it fills.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalyticsManager(PlayVideoActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectDispatchingAndroidInjector(PlayVideoActivity instance,
      DispatchingAndroidInjector dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(PlayVideoActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
