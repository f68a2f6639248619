/*
 * Supplies ComponentAdDisplayJunctionDao: the AppDatabase from the stored provider goes into
 * DatabaseModule's provideComponentAdDisplayJunctionDao, and the result must be non-null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.ComponentAdDisplayJunctionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideComponentAdDisplayJunctionDaoFactory implements Factory<ComponentAdDisplayJunctionDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideComponentAdDisplayJunctionDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public ComponentAdDisplayJunctionDao get() {
    return provideComponentAdDisplayJunctionDao((AppDatabase) dbProvider.get());
  }

  /**
   * Returns a new factory per call, each holding the given provider and resolving the database
   * only when get() runs.
   */
  public static DatabaseModule_ProvideComponentAdDisplayJunctionDaoFactory create(
      Provider dbProvider) {
    return new DatabaseModule_ProvideComponentAdDisplayJunctionDaoFactory(dbProvider);
  }

  public static ComponentAdDisplayJunctionDao provideComponentAdDisplayJunctionDao(AppDatabase db) {
    ComponentAdDisplayJunctionDao dao = DatabaseModule.INSTANCE.provideComponentAdDisplayJunctionDao(db);
    // NullPointerException if the module yields null.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
