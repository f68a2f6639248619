package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.CiaObjectDataItemCIAJunctionDao;

import dagger.internal.Factory;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * Factory for CiaObjectDataItemCIAJunctionDao. It stores only dbProvider, so create() does no
 * database work and the database is first requested on get().
 */
public final class DatabaseModule_ProvideCiaObjectDataItemCIAJunctionDaoFactory implements Factory<CiaObjectDataItemCIAJunctionDao> {
  private final Provider3 dbProvider;

  private DatabaseModule_ProvideCiaObjectDataItemCIAJunctionDaoFactory(Provider3 dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public CiaObjectDataItemCIAJunctionDao get() {
    return provideCiaObjectDataItemCIAJunctionDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideCiaObjectDataItemCIAJunctionDaoFactory create(
      Provider3 dbProvider) {
    return new DatabaseModule_ProvideCiaObjectDataItemCIAJunctionDaoFactory(dbProvider);
  }

  public static CiaObjectDataItemCIAJunctionDao provideCiaObjectDataItemCIAJunctionDao(
      AppDatabase db) {
    // DatabaseModule.INSTANCE decides whether this DAO is new or shared.
    CiaObjectDataItemCIAJunctionDao dao = DatabaseModule.INSTANCE.provideCiaObjectDataItemCIAJunctionDao(db);
    Preconditions2.checkNotNull(dao);
    return dao;
  }
}
