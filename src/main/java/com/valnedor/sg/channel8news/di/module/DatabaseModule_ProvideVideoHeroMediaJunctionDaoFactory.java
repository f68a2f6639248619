/*
 * Supplies a VideoHeroMediaJunctionDao. get() resolves the AppDatabase, casts it and hands it to
 * the static provideVideoHeroMediaJunctionDao, which delegates to DatabaseModule.INSTANCE and
 * refuses a null DAO.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.VideoHeroMediaJunctionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideVideoHeroMediaJunctionDaoFactory implements Factory<VideoHeroMediaJunctionDao> {
  /**
   * This provider is queried on each get() call, and the factory keeps no copy of the database or
   * of the DAO it returns.
   */
  private final Provider dbProvider;

  private DatabaseModule_ProvideVideoHeroMediaJunctionDaoFactory(
      Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VideoHeroMediaJunctionDao get() {
    return provideVideoHeroMediaJunctionDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideVideoHeroMediaJunctionDaoFactory create(
      Provider dbProvider) {
    return new DatabaseModule_ProvideVideoHeroMediaJunctionDaoFactory(dbProvider);
  }

  public static VideoHeroMediaJunctionDao provideVideoHeroMediaJunctionDao(AppDatabase db) {
    VideoHeroMediaJunctionDao dao = DatabaseModule.INSTANCE.provideVideoHeroMediaJunctionDao(db);
    // Throws NullPointerException if the module returned null, so callers never receive a null
    // DAO.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
