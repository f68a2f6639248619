/*
 * Supplies ComponentBundleJunctionDao, obtained through DatabaseModule's provideComponentBundleDao
 * from the AppDatabase held by the stored provider.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.ComponentBundleJunctionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideComponentBundleDaoFactory implements Factory<ComponentBundleJunctionDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideComponentBundleDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public ComponentBundleJunctionDao get() {
    // Provider and module are consulted on each call; the cast requires the provider to yield an
    // AppDatabase, else ClassCastException.
    return provideComponentBundleDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideComponentBundleDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideComponentBundleDaoFactory(dbProvider);
  }

  public static ComponentBundleJunctionDao provideComponentBundleDao(AppDatabase db) {
    ComponentBundleJunctionDao dao = DatabaseModule.INSTANCE.provideComponentBundleDao(db);
    // Null from the module fails with NullPointerException.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
