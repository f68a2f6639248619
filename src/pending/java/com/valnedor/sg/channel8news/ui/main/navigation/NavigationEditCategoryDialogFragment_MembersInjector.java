/*
 * Gives a NavigationEditCategoryDialogFragment its ViewModelProvider.Factory. create keeps the
 * provider, and every injectMembers call takes one factory from it and assigns it to the
 * fragment's field through the static setter below.
 */
package com.valnedor.sg.channel8news.ui.main.navigation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationEditCategoryDialogFragment_MembersInjector implements MembersInjector<NavigationEditCategoryDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private NavigationEditCategoryDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NavigationEditCategoryDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NavigationEditCategoryDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NavigationEditCategoryDialogFragment instance) {
    // The provider is read on each call, so its scope decides whether fragments share one factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly and can be called by itself, for example with a test factory.
   */
  public static void injectViewModelFactory(NavigationEditCategoryDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
