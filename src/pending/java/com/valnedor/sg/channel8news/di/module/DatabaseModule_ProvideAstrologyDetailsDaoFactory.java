package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDetailsDao;

import dagger.internal.Factory;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * Holds only the database provider and caches no DAO. Every get() goes through DatabaseModule
 * again with whatever database dbProvider returns at that moment.
 */
public final class DatabaseModule_ProvideAstrologyDetailsDaoFactory implements Factory<AstrologyDetailsDao> {
  private final Provider3 dbProvider;

  private DatabaseModule_ProvideAstrologyDetailsDaoFactory(Provider3 dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public AstrologyDetailsDao get() {
    return provideAstrologyDetailsDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideAstrologyDetailsDaoFactory create(Provider3 dbProvider) {
    return new DatabaseModule_ProvideAstrologyDetailsDaoFactory(dbProvider);
  }

  public static AstrologyDetailsDao provideAstrologyDetailsDao(AppDatabase db) {
    AstrologyDetailsDao dao = DatabaseModule.INSTANCE.provideAstrologyDetailsDao(db);
    Preconditions2.checkNotNull(dao);
    return dao;
  }
}
