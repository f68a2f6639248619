/*
 * Supplies a VideoDetailsDao. Each get() asks dbProvider for the AppDatabase, casts it and passes
 * it to the static provideVideoDetailsDao, which can also be called directly with a database
 * already in hand.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.VideoDetailsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideVideoDetailsDaoFactory implements Factory<VideoDetailsDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideVideoDetailsDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VideoDetailsDao get() {
    // The provider is raw, so this cast is the only type check, and a provider of any other type
    // fails here with ClassCastException.
    return provideVideoDetailsDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideVideoDetailsDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideVideoDetailsDaoFactory(dbProvider);
  }

  public static VideoDetailsDao provideVideoDetailsDao(AppDatabase db) {
    VideoDetailsDao dao = DatabaseModule.INSTANCE.provideVideoDetailsDao(db);
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
