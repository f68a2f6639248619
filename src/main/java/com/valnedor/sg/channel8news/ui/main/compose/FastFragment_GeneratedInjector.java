/*
 * Declares the method that Hilt_FastFragment.inject() calls to inject a FastFragment.
 */
package com.valnedor.sg.channel8news.ui.main.compose;

public interface FastFragment_GeneratedInjector {
  void injectFastFragment(FastFragment fastFragment);
}
