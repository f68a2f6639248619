/*
 * Declares the call that fills an ErrorFragment's injected dependencies.
 */
package com.valnedor.sg.channel8news.ui.main.webview;

public interface ErrorFragment_GeneratedInjector {
  void injectErrorFragment(ErrorFragment errorFragment);
}
