/*
 * Supplies ComponentDao by handing the AppDatabase from the stored provider to DatabaseModule's
 * provideComponentDao.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.ComponentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideComponentDaoFactory implements Factory<ComponentDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideComponentDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public ComponentDao get() {
    // The provider's value is cast to AppDatabase; any other type raises ClassCastException.
    return provideComponentDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideComponentDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideComponentDaoFactory(dbProvider);
  }

  public static ComponentDao provideComponentDao(AppDatabase db) {
    ComponentDao dao = DatabaseModule.INSTANCE.provideComponentDao(db);
    // A null DAO from the module ends here with NullPointerException, so get() never returns null.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
