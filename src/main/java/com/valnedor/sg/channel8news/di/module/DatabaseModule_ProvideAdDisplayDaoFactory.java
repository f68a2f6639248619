/*
 * Supplies AdDisplayDao: get() takes the AppDatabase from the stored provider and asks
 * DatabaseModule's provideAdDisplayDao for the DAO, rejecting null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.AdDisplayDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideAdDisplayDaoFactory implements Factory<AdDisplayDao> {
  /**
   * Not read until get(), so the database is obtained only then and again on each call; its value
   * must be an AppDatabase or the cast fails with ClassCastException.
   */
  private final Provider dbProvider;

  private DatabaseModule_ProvideAdDisplayDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public AdDisplayDao get() {
    return provideAdDisplayDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideAdDisplayDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideAdDisplayDaoFactory(dbProvider);
  }

  public static AdDisplayDao provideAdDisplayDao(AppDatabase db) {
    AdDisplayDao dao = DatabaseModule.INSTANCE.provideAdDisplayDao(db);
    // Throws NullPointerException when the module yields no DAO.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
