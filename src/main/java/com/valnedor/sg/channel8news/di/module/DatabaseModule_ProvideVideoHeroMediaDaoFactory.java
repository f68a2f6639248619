/*
 * Supplies a HeroMediaDao by reading the AppDatabase from dbProvider and delegating to
 * DatabaseModule.INSTANCE.provideVideoHeroMediaDao, then null-checking the result.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideVideoHeroMediaDaoFactory implements Factory<HeroMediaDao> {
  private final Provider dbProvider;

  /**
   * The constructor is private, so instances come only from create(), which builds a new factory
   * around the provider it is given.
   */
  private DatabaseModule_ProvideVideoHeroMediaDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public HeroMediaDao get() {
    return provideVideoHeroMediaDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideVideoHeroMediaDaoFactory create(
      Provider dbProvider) {
    return new DatabaseModule_ProvideVideoHeroMediaDaoFactory(dbProvider);
  }

  public static HeroMediaDao provideVideoHeroMediaDao(AppDatabase db) {
    HeroMediaDao dao = DatabaseModule.INSTANCE.provideVideoHeroMediaDao(db);
    // A null DAO becomes a NullPointerException here.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
