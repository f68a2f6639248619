/*
 * Builds GamesRepository objects for Dagger from a single GamesService provider: create wraps the
 * provider, and get() resolves it and passes the service to newInstance.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.network.GamesService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class GamesRepository_Factory implements Factory<GamesRepository> {
  private final Provider gamesServiceProvider;

  /**
   * Stores the provider unchecked, so a null one fails only when get() runs.
   */
  private GamesRepository_Factory(Provider gamesServiceProvider) {
    this.gamesServiceProvider = gamesServiceProvider;
  }

  @Override
  public GamesRepository get() {
    // Provider is untyped, so a wrong binding fails here as a ClassCastException.
    return newInstance((GamesService) gamesServiceProvider.get());
  }

  public static GamesRepository_Factory create(Provider gamesServiceProvider) {
    return new GamesRepository_Factory(gamesServiceProvider);
  }

  /**
   * Each call constructs a new GamesRepository; nothing is cached here.
   */
  public static GamesRepository newInstance(GamesService gamesService) {
    return new GamesRepository(gamesService);
  }
}
