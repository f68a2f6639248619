/*
 * Supplies a VideoDao. get() reads the AppDatabase from dbProvider and passes it to the static
 * provideVideoDao, which delegates to DatabaseModule.INSTANCE and rejects a null result.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.VideoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DatabaseModule_ProvideVideoDaoFactory implements Factory<VideoDao> {
  private final Provider dbProvider;

  private DatabaseModule_ProvideVideoDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VideoDao get() {
    return provideVideoDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideVideoDaoFactory create(Provider dbProvider) {
    return new DatabaseModule_ProvideVideoDaoFactory(dbProvider);
  }

  public static VideoDao provideVideoDao(AppDatabase db) {
    VideoDao dao = DatabaseModule.INSTANCE.provideVideoDao(db);
    // A null from the module throws NullPointerException here instead of reaching the class that
    // injected it.
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
