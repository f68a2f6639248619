package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.BundleDao;

import dagger.internal.Factory;

import unnamed.Preconditions2;
import unnamed.Provider3;

public final class DatabaseModule_ProvideBundleDaoFactory implements Factory<BundleDao> {
  private final Provider3 dbProvider;

  private DatabaseModule_ProvideBundleDaoFactory(Provider3 dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public BundleDao get() {
    // dbProvider must yield an AppDatabase. Anything else fails the cast with ClassCastException
    // before DatabaseModule is reached.
    return provideBundleDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideBundleDaoFactory create(Provider3 dbProvider) {
    return new DatabaseModule_ProvideBundleDaoFactory(dbProvider);
  }

  public static BundleDao provideBundleDao(AppDatabase db) {
    BundleDao dao = DatabaseModule.INSTANCE.provideBundleDao(db);
    Preconditions2.checkNotNull(dao);
    return dao;
  }
}
