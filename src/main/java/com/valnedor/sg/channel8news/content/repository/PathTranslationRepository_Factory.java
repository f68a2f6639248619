/*
 * Dagger factory that yields a new PathTranslationRepository on each get(), wrapping whatever
 * PathTranslationService the stored provider returns.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.network.PathTranslationService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class PathTranslationRepository_Factory implements Factory<PathTranslationRepository> {
  private final Provider pathTranslationServiceProvider;

  private PathTranslationRepository_Factory(
      Provider pathTranslationServiceProvider) {
    this.pathTranslationServiceProvider = pathTranslationServiceProvider;
  }

  @Override
  public PathTranslationRepository get() {
    // The provider is queried on every call and the result is not cached, so each repository gets
    // whatever instance the provider hands out at that moment.
    return newInstance((PathTranslationService) pathTranslationServiceProvider.get());
  }

  public static PathTranslationRepository_Factory create(
      Provider pathTranslationServiceProvider) {
    return new PathTranslationRepository_Factory(pathTranslationServiceProvider);
  }

  /**
   * Direct construction path used by get(), also usable without any provider.
   */
  public static PathTranslationRepository newInstance(
      PathTranslationService pathTranslationService) {
    return new PathTranslationRepository(pathTranslationService);
  }
}
