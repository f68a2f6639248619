/*
 * Supplies CiaObjectDataItemCIAJunctionDao by passing the AppDatabase from the held provider to
 * DatabaseModule's provideCiaObjectDataItemCIAJunctionDao and refusing a null result.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.CiaObjectDataItemCIAJunctionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideCiaObjectDataItemCIAJunctionDaoFactory implements Factory<CiaObjectDataItemCIAJunctionDao> {
  /**
   * Asked for the database on every get(); its value is cast to AppDatabase, so another type fails
   * with ClassCastException.
   */
  private final Provider dbProvider;

  private DatabaseModule_ProvideCiaObjectDataItemCIAJunctionDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public CiaObjectDataItemCIAJunctionDao get() {
    return provideCiaObjectDataItemCIAJunctionDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideCiaObjectDataItemCIAJunctionDaoFactory create(
      Provider dbProvider) {
    return new DatabaseModule_ProvideCiaObjectDataItemCIAJunctionDaoFactory(dbProvider);
  }

  /**
   * Static path for callers that already have an AppDatabase; it applies the same null check as
   * get().
   */
  public static CiaObjectDataItemCIAJunctionDao provideCiaObjectDataItemCIAJunctionDao(
      AppDatabase db) {
    CiaObjectDataItemCIAJunctionDao dao = DatabaseModule.INSTANCE.provideCiaObjectDataItemCIAJunctionDao(db);
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
