/*
 * Declares the method that Hilt_GameDetailFragment.inject() calls to inject a GameDetailFragment.
 */
package com.valnedor.sg.channel8news.ui.main.games;

public interface GameDetailFragment_GeneratedInjector {
  void injectGameDetailFragment(GameDetailFragment gameDetailFragment);
}
