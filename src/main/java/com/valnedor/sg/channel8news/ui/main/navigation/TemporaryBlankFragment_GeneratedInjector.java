/*
 * Implemented by the fragment component; Hilt_TemporaryBlankFragment.inject casts to this
 * interface to inject its fragment.
 */
package com.valnedor.sg.channel8news.ui.main.navigation;

public interface TemporaryBlankFragment_GeneratedInjector {
  void injectTemporaryBlankFragment(TemporaryBlankFragment temporaryBlankFragment);
}
