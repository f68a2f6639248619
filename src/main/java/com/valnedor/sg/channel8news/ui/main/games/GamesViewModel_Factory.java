/*
 * Supplies GamesViewModel instances to Dagger, taking a GamesRepository from a provider on each
 * get().
 */
package com.valnedor.sg.channel8news.ui.main.games;

import com.valnedor.sg.channel8news.content.repository.GamesRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class GamesViewModel_Factory implements Factory<GamesViewModel> {
  /**
   * Untyped provider; get() casts its value to GamesRepository, so a provider of any other type
   * fails there.
   */
  private final Provider gamesRepositoryProvider;

  private GamesViewModel_Factory(Provider gamesRepositoryProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
  }

  @Override
  public GamesViewModel get() {
    // Builds a new view model on every call, and nothing is cached.
    return newInstance((GamesRepository) gamesRepositoryProvider.get());
  }

  /**
   * The only way to build the factory, since the constructor is private.
   */
  public static GamesViewModel_Factory create(
      Provider gamesRepositoryProvider) {
    return new GamesViewModel_Factory(gamesRepositoryProvider);
  }

  public static GamesViewModel newInstance(GamesRepository gamesRepository) {
    return new GamesViewModel(gamesRepository);
  }
}
