/*
 * Fills the dependency fields of a SwipeArticleFragment from six providers passed to create,
 * covering both the fields it inherits and its own app manager. injectMembers works down the class
 * chain. It first sets the Android injector through the DaggerFragment setter. Next it sets the
 * app manager, analytics manager, view-model factory and spotlight manager through BaseFragment's
 * setters. Last it sets the fragment's own app manager. Each provider's get is called once per
 * injection.
 */
package com.valnedor.sg.channel8news.ui.article;

import androidx.lifecycle.ViewModelProvider;

import com.valnedor.sg.channel8news.analytics.AnalyticsManager;
import com.valnedor.sg.channel8news.manager.AppManager;
import com.valnedor.sg.channel8news.ui.BaseFragment_MembersInjector;
import com.valnedor.sg.channel8news.ui.spotlight.SpotlightManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SwipeArticleFragment_MembersInjector implements MembersInjector<SwipeArticleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SpotlightManager> spotLightManagerProvider;

  /**
   * A second AppManager source, read by its own get call for the fragment's own field. Whether it
   * returns the same object as appManagerProvider depends on how the two providers are scoped.
   */
  private final Provider<AppManager> appManagerProvider2;

  private SwipeArticleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SpotlightManager> spotLightManagerProvider, Provider<AppManager> appManagerProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appManagerProvider = appManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.spotLightManagerProvider = spotLightManagerProvider;
    this.appManagerProvider2 = appManagerProvider2;
  }

  public static MembersInjector<SwipeArticleFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SpotlightManager> spotLightManagerProvider,
      Provider<AppManager> appManagerProvider2) {
    return new SwipeArticleFragment_MembersInjector(androidInjectorProvider, appManagerProvider,
        analyticsManagerProvider, viewModelFactoryProvider, spotLightManagerProvider,
        appManagerProvider2);
  }

  @Override
  public void injectMembers(SwipeArticleFragment instance) {
    // Inherited fields are set through the setters of the classes that declare them, and all
    // parent fields are filled before the subclass field.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSpotLightManager(instance, spotLightManagerProvider.get());
    injectAppManager(instance, appManagerProvider2.get());
  }

  /**
   * Static so the field can be set without building an injector, for example by hand in a test.
   */
  public static void injectAppManager(SwipeArticleFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
