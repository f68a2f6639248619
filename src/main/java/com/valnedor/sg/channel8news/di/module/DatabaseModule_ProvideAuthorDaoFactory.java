/*
 * Supplies AuthorDao from DatabaseModule's provideAuthorDao, using the AppDatabase read from the
 * stored provider.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.AuthorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideAuthorDaoFactory implements Factory<AuthorDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideAuthorDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public AuthorDao get() {
    // Both the provider and the module method run on every call; no DAO is cached in this factory.
    return provideAuthorDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideAuthorDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideAuthorDaoFactory(dbProvider);
  }

  public static AuthorDao provideAuthorDao(AppDatabase db) {
    AuthorDao dao = DatabaseModule.INSTANCE.provideAuthorDao(db);
    // Null from the module fails with NullPointerException.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
