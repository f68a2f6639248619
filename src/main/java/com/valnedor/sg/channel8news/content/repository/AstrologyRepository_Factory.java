/*
 * Builds AstrologyRepository objects from four dependency providers: the astrology network
 * service, two DAOs and the Room transaction executor. create() wraps the providers in a factory.
 * get() pulls one value from each provider and hands them to newInstance(), which calls the
 * repository constructor directly. Dependencies are resolved only when get() runs, not when the
 * factory is created.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor;
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDao;
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDetailsDao;
import com.valnedor.sg.channel8news.content.network.AstrologyService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class AstrologyRepository_Factory implements Factory<AstrologyRepository> {
  private final Provider<AstrologyService> astrologyServiceProvider;

  private final Provider<AstrologyDao> astrologyDaoProvider;

  private final Provider<AstrologyDetailsDao> astrologyDetailsDaoProvider;

  private final Provider<RoomTransactionExecutor> transactionExecutorProvider;

  private AstrologyRepository_Factory(Provider<AstrologyService> astrologyServiceProvider,
      Provider<AstrologyDao> astrologyDaoProvider,
      Provider<AstrologyDetailsDao> astrologyDetailsDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider) {
    this.astrologyServiceProvider = astrologyServiceProvider;
    this.astrologyDaoProvider = astrologyDaoProvider;
    this.astrologyDetailsDaoProvider = astrologyDetailsDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
  }

  @Override
  public AstrologyRepository get() {
    // Java evaluates the four provider calls left to right, so if one throws, the later providers
    // are never asked and no repository is built. Each successful call produces a new repository
    // object.
    return newInstance(astrologyServiceProvider.get(), astrologyDaoProvider.get(), astrologyDetailsDaoProvider.get(), transactionExecutorProvider.get());
  }

  public static AstrologyRepository_Factory create(
      Provider<AstrologyService> astrologyServiceProvider,
      Provider<AstrologyDao> astrologyDaoProvider,
      Provider<AstrologyDetailsDao> astrologyDetailsDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider) {
    return new AstrologyRepository_Factory(astrologyServiceProvider, astrologyDaoProvider, astrologyDetailsDaoProvider, transactionExecutorProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build a repository without providers.
   * The arguments reach the constructor unchecked, so a null passes straight through.
   */
  public static AstrologyRepository newInstance(AstrologyService astrologyService,
      AstrologyDao astrologyDao, AstrologyDetailsDao astrologyDetailsDao,
      RoomTransactionExecutor transactionExecutor) {
    return new AstrologyRepository(astrologyService, astrologyDao, astrologyDetailsDao, transactionExecutor);
  }
}
