/*
 * Supplies a NavigationEditTopicDialogFragment with its ViewModelProvider.Factory. create stores
 * the provider, and each injectMembers call fetches one factory from it and writes it into the
 * fragment through the static setter.
 */
package com.valnedor.sg.channel8news.ui.main.navigation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationEditTopicDialogFragment_MembersInjector implements MembersInjector<NavigationEditTopicDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private NavigationEditTopicDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NavigationEditTopicDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NavigationEditTopicDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NavigationEditTopicDialogFragment instance) {
    // get runs once per injection, so fragments share a factory only if the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, and can be called without a provider, for example in tests.
   */
  public static void injectViewModelFactory(NavigationEditTopicDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
