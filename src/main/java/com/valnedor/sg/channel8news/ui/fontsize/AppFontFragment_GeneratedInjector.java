/*
 * Declares the hook that fills AppFontFragment's dependencies; Hilt_AppFontFragment.inject calls
 * it at most once per fragment.
 */
package com.valnedor.sg.channel8news.ui.fontsize;

public interface AppFontFragment_GeneratedInjector {
  void injectAppFontFragment(AppFontFragment app_font_fragment);
}
