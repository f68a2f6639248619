/*
 * Stores GamesViewModel's qualified class name as a string key, with an unassigned field typed
 * GamesViewModel.
 */
package com.valnedor.sg.channel8news.ui.main.games;

public final class GamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.games.GamesViewModel";

  static GamesViewModel keepFieldType;
}
