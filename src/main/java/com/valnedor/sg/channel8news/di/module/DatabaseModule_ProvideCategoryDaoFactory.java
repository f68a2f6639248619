/*
 * Supplies CategoryDao built by DatabaseModule's provideCategoryDao from the AppDatabase held
 * behind the stored provider.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideCategoryDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public CategoryDao get() {
    // Casts the provider's value to AppDatabase; a different type raises ClassCastException.
    return provideCategoryDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideCategoryDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideCategoryDaoFactory(dbProvider);
  }

  public static CategoryDao provideCategoryDao(AppDatabase db) {
    CategoryDao dao = DatabaseModule.INSTANCE.provideCategoryDao(db);
    // Rejects a null DAO with NullPointerException, so get() returns only non-null values.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
