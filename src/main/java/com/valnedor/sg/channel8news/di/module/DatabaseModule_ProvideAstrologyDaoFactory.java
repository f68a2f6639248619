/*
 * Supplies AstrologyDao by fetching the AppDatabase from the held provider on each get() and
 * passing it to DatabaseModule's provideAstrologyDao.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideAstrologyDaoFactory implements Factory<AstrologyDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideAstrologyDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public AstrologyDao get() {
    // The cast assumes the provider yields an AppDatabase; another type ends in
    // ClassCastException.
    return provideAstrologyDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideAstrologyDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideAstrologyDaoFactory(dbProvider);
  }

  public static AstrologyDao provideAstrologyDao(AppDatabase db) {
    AstrologyDao dao = DatabaseModule.INSTANCE.provideAstrologyDao(db);
    // A null DAO from the module raises NullPointerException, so callers of get() never receive
    // null.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
