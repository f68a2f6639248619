/*
 * Declares the method that Hilt_GameArchiveFragment.inject() calls to inject a
 * GameArchiveFragment.
 */
package com.valnedor.sg.channel8news.ui.main.games;

public interface GameArchiveFragment_GeneratedInjector {
  void injectGameArchiveFragment(GameArchiveFragment gameArchiveFragment);
}
