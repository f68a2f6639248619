/*
 * Supplies AstrologyDetailsDao along one path: the provider gives the AppDatabase,
 * DatabaseModule's provideAstrologyDetailsDao turns it into the DAO, and a null result is
 * rejected.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDetailsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideAstrologyDetailsDaoFactory implements Factory<AstrologyDetailsDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideAstrologyDetailsDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public AstrologyDetailsDao get() {
    return provideAstrologyDetailsDao((AppDatabase) dbProvider.get());
  }

  /**
   * create() only stores the provider; nothing is fetched from it until get() runs.
   */
  public static DatabaseModule_ProvideAstrologyDetailsDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideAstrologyDetailsDaoFactory(dbProvider);
  }

  public static AstrologyDetailsDao provideAstrologyDetailsDao(AppDatabase db) {
    AstrologyDetailsDao dao = DatabaseModule.INSTANCE.provideAstrologyDetailsDao(db);
    // NullPointerException here if the module returned null.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
