/*
 * Supplies BreakingNewsDao by passing the AppDatabase from the stored provider to DatabaseModule's
 * provideBreakingNewsDao and refusing a null result.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.BreakingNewsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideBreakingNewsDaoFactory implements Factory<BreakingNewsDao> {
  /**
   * Kept as a provider rather than an AppDatabase so the database is resolved only when get() is
   * called, and again on each call.
   */
  private final Provider dbProvider;

  private DatabaseModule_ProvideBreakingNewsDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public BreakingNewsDao get() {
    return provideBreakingNewsDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideBreakingNewsDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideBreakingNewsDaoFactory(dbProvider);
  }

  public static BreakingNewsDao provideBreakingNewsDao(AppDatabase db) {
    BreakingNewsDao dao = DatabaseModule.INSTANCE.provideBreakingNewsDao(db);
    // Throws NullPointerException if the module gives null.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
