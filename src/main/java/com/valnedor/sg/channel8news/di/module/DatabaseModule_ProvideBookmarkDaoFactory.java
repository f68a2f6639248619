/*
 * Supplies BookmarkDao: get() reads the AppDatabase from the held provider and hands it to
 * DatabaseModule's provideBookmarkDao.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.BookmarkDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideBookmarkDaoFactory implements Factory<BookmarkDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideBookmarkDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public BookmarkDao get() {
    // The provider's value is cast to AppDatabase, so any other object fails with
    // ClassCastException.
    return provideBookmarkDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideBookmarkDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideBookmarkDaoFactory(dbProvider);
  }

  /**
   * Callers already holding an AppDatabase can call this directly, skipping the provider.
   */
  public static BookmarkDao provideBookmarkDao(AppDatabase db) {
    BookmarkDao dao = DatabaseModule.INSTANCE.provideBookmarkDao(db);
    // Null from the module raises NullPointerException.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
