package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.ComponentAdDisplayJunctionDao;

import dagger.internal.Factory;

import unnamed.Preconditions2;
import unnamed.Provider3;

public final class DatabaseModule_ProvideComponentAdDisplayJunctionDaoFactory implements Factory<ComponentAdDisplayJunctionDao> {
  private final Provider3 dbProvider;

  private DatabaseModule_ProvideComponentAdDisplayJunctionDaoFactory(Provider3 dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public ComponentAdDisplayJunctionDao get() {
    // Resolves and casts the database on every call. A dbProvider bound to a non-AppDatabase type
    // fails here with ClassCastException, not at create().
    return provideComponentAdDisplayJunctionDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideComponentAdDisplayJunctionDaoFactory create(
      Provider3 dbProvider) {
    return new DatabaseModule_ProvideComponentAdDisplayJunctionDaoFactory(dbProvider);
  }

  /**
   * Static, so it can be called without a factory instance.
   */
  public static ComponentAdDisplayJunctionDao provideComponentAdDisplayJunctionDao(AppDatabase db) {
    ComponentAdDisplayJunctionDao dao = DatabaseModule.INSTANCE.provideComponentAdDisplayJunctionDao(db);
    Preconditions2.checkNotNull(dao);
    return dao;
  }
}
