package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao;

import dagger.internal.Factory;

import unnamed.Preconditions2;
import unnamed.Provider3;

public final class DatabaseModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  private final Provider3 dbProvider;

  private DatabaseModule_ProvideCategoryDaoFactory(Provider3 dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public CategoryDao get() {
    return provideCategoryDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideCategoryDaoFactory create(Provider3 dbProvider) {
    return new DatabaseModule_ProvideCategoryDaoFactory(dbProvider);
  }

  /**
   * Lets callers that hold an AppDatabase get the DAO without building a factory. It matches get()
   * except that dbProvider is not consulted.
   */
  public static CategoryDao provideCategoryDao(AppDatabase db) {
    CategoryDao dao = DatabaseModule.INSTANCE.provideCategoryDao(db);
    Preconditions2.checkNotNull(dao);
    return dao;
  }
}
