/*
 * Supplies ComponentCiaObjectDataJunctionDao: get() reads the AppDatabase from the stored
 * provider, DatabaseModule's provideComponentCiaObjectDataJunctionDao makes the DAO, and null is
 * refused.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.ComponentCiaObjectDataJunctionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideComponentCiaObjectDataJunctionDaoFactory implements Factory<ComponentCiaObjectDataJunctionDao> {
  /**
   * Holds the database source rather than the database itself, so lookup waits until get() and
   * repeats on each call.
   */
  private final Provider dbProvider;

  private DatabaseModule_ProvideComponentCiaObjectDataJunctionDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public ComponentCiaObjectDataJunctionDao get() {
    return provideComponentCiaObjectDataJunctionDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideComponentCiaObjectDataJunctionDaoFactory create(
      Provider dbProvider) {
    return new DatabaseModule_ProvideComponentCiaObjectDataJunctionDaoFactory(dbProvider);
  }

  /**
   * Callable directly with an AppDatabase, bypassing the provider but keeping the null check.
   */
  public static ComponentCiaObjectDataJunctionDao provideComponentCiaObjectDataJunctionDao(
      AppDatabase db) {
    ComponentCiaObjectDataJunctionDao dao = DatabaseModule.INSTANCE.provideComponentCiaObjectDataJunctionDao(db);
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
