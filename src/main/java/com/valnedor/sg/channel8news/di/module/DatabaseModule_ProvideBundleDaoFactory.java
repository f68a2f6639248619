/*
 * Supplies BundleDao: the AppDatabase from the held provider goes to DatabaseModule's
 * provideBundleDao, and the result must not be null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.BundleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideBundleDaoFactory implements Factory<BundleDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideBundleDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public BundleDao get() {
    // Fetches the database anew each time and casts it to AppDatabase; nothing is cached here.
    return provideBundleDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideBundleDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideBundleDaoFactory(dbProvider);
  }

  public static BundleDao provideBundleDao(AppDatabase db) {
    BundleDao dao = DatabaseModule.INSTANCE.provideBundleDao(db);
    // NullPointerException if the module returned null.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
