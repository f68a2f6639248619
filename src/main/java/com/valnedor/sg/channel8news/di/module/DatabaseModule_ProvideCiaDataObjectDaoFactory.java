/*
 * Supplies CiaDataObjectDao: get() obtains the AppDatabase from the stored provider,
 * DatabaseModule's provideCiaDataObjectDao produces the DAO, and a null one is refused.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.CiaDataObjectDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideCiaDataObjectDaoFactory implements Factory<CiaDataObjectDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideCiaDataObjectDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public CiaDataObjectDao get() {
    return provideCiaDataObjectDao((AppDatabase) dbProvider.get());
  }

  /**
   * Only wraps the provider; no database access happens until get().
   */
  public static DatabaseModule_ProvideCiaDataObjectDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideCiaDataObjectDaoFactory(dbProvider);
  }

  public static CiaDataObjectDao provideCiaDataObjectDao(AppDatabase db) {
    CiaDataObjectDao dao = DatabaseModule.INSTANCE.provideCiaDataObjectDao(db);
    // Null from the module raises NullPointerException.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
