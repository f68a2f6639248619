/*
 * Puts a ViewModelProvider.Factory into a NavigationDialogFragment. create wraps the provider, and
 * each injectMembers call reads it once and stores the result through the static setter, which
 * writes the field directly.
 */
package com.valnedor.sg.channel8news.ui.main.navigation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDialogFragment_MembersInjector implements MembersInjector<NavigationDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private NavigationDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NavigationDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NavigationDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NavigationDialogFragment instance) {
    // A provider that is not scoped yields a new factory for every fragment injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can be used on its own to set the factory without a provider.
   */
  public static void injectViewModelFactory(NavigationDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
