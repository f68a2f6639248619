package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.dao.ComponentCiaObjectDataJunctionDao;

import dagger.internal.Factory;

import unnamed.Preconditions2;
import unnamed.Provider3;

/**
 * Factory for ComponentCiaObjectDataJunctionDao. create() only wraps dbProvider; every get()
 * resolves the database again, casts it to AppDatabase and asks DatabaseModule.INSTANCE for the
 * DAO.
 */
public final class DatabaseModule_ProvideComponentCiaObjectDataJunctionDaoFactory implements Factory<ComponentCiaObjectDataJunctionDao> {
  private final Provider3 dbProvider;

  private DatabaseModule_ProvideComponentCiaObjectDataJunctionDaoFactory(Provider3 dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override public ComponentCiaObjectDataJunctionDao get() {
    return provideComponentCiaObjectDataJunctionDao((AppDatabase) dbProvider.get());
  }

  public static DatabaseModule_ProvideComponentCiaObjectDataJunctionDaoFactory create(
      Provider3 dbProvider) {
    return new DatabaseModule_ProvideComponentCiaObjectDataJunctionDaoFactory(dbProvider);
  }

  public static ComponentCiaObjectDataJunctionDao provideComponentCiaObjectDataJunctionDao(
      AppDatabase db) {
    // No DAO is kept here, so any reuse is decided inside DatabaseModule.
    ComponentCiaObjectDataJunctionDao dao = DatabaseModule.INSTANCE.provideComponentCiaObjectDataJunctionDao(db);
    Preconditions2.checkNotNull(dao);
    return dao;
  }
}
