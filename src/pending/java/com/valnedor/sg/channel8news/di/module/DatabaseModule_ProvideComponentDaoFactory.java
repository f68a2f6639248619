package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.ComponentDao;

import dagger.internal.Factory;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * One factory per create() call. Each get() fetches the database from dbProvider and delegates to
 * DatabaseModule, keeping no DAO between calls.
 */
public final class DatabaseModule_ProvideComponentDaoFactory implements Factory<ComponentDao> {
  private final Provider3 dbProvider;

  private DatabaseModule_ProvideComponentDaoFactory(Provider3 dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public ComponentDao get() {
    return provideComponentDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideComponentDaoFactory create(Provider3 dbProvider) {
    return new DatabaseModule_ProvideComponentDaoFactory(dbProvider);
  }

  public static ComponentDao provideComponentDao(AppDatabase db) {
    ComponentDao dao = DatabaseModule.INSTANCE.provideComponentDao(db);
    Preconditions2.checkNotNull(dao);
    return dao;
  }
}
