/*
 * Declares the method that Hilt_GamesOverviewFragment.inject() calls to inject a
 * GamesOverviewFragment.
 */
package com.valnedor.sg.channel8news.ui.main.games;

public interface GamesOverviewFragment_GeneratedInjector {
  void injectGamesOverviewFragment(GamesOverviewFragment gamesOverviewFragment);
}
