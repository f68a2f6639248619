/*
 * Declares the method that Hilt_GameLevelsFragment.inject() calls to inject a GameLevelsFragment.
 */
package com.valnedor.sg.channel8news.ui.main.games;

public interface GameLevelsFragment_GeneratedInjector {
  void injectGameLevelsFragment(GameLevelsFragment gameLevelsFragment);
}
