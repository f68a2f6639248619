/*
 * Implemented by the fragment component; Hilt_NavigationDialogFragment.inject casts to this
 * interface to inject the fragment.
 */
package com.valnedor.sg.channel8news.ui.main.navigation;

public interface NavigationDialogFragment_GeneratedInjector {
  void injectNavigationDialogFragment(NavigationDialogFragment navigationDialogFragment);
}
