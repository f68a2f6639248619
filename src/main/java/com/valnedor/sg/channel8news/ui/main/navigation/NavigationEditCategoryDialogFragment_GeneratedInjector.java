/*
 * Implemented by the fragment component; Hilt_NavigationEditCategoryDialogFragment.inject casts to
 * this interface to inject its fragment.
 */
package com.valnedor.sg.channel8news.ui.main.navigation;

public interface NavigationEditCategoryDialogFragment_GeneratedInjector {
  void injectNavigationEditCategoryDialogFragment(
      NavigationEditCategoryDialogFragment navigationEditCategoryDialogFragment);
}
