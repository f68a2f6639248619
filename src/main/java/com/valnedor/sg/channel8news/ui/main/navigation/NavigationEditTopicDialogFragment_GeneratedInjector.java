/*
 * Implemented by the fragment component; Hilt_NavigationEditTopicDialogFragment.inject casts to
 * this interface to inject its fragment.
 */
package com.valnedor.sg.channel8news.ui.main.navigation;

public interface NavigationEditTopicDialogFragment_GeneratedInjector {
  void injectNavigationEditTopicDialogFragment(
      NavigationEditTopicDialogFragment navigationEditTopicDialogFragment);
}
