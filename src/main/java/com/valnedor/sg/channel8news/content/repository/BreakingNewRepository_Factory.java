/*
 * Supplies BreakingNewRepository objects built from the home network service, the breaking-news
 * DAO, the Room transaction executor and the app manager. The factory is obtained through
 * create(). Each get() resolves the four providers and passes them to newInstance(), which calls
 * the repository constructor.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor;
import com.valnedor.sg.channel8news.content.database.dao.BreakingNewsDao;
import com.valnedor.sg.channel8news.content.network.HomeService;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class BreakingNewRepository_Factory implements Factory<BreakingNewRepository> {
  private final Provider<HomeService> homeServiceProvider;

  private final Provider<BreakingNewsDao> breakingNewsDaoProvider;

  private final Provider<RoomTransactionExecutor> transactionExecutorProvider;

  /**
   * Last of the four positional dependencies, after the transaction executor. This order must
   * match the repository constructor's.
   */
  private final Provider<AppManager> appManagerProvider;

  private BreakingNewRepository_Factory(Provider<HomeService> homeServiceProvider,
      Provider<BreakingNewsDao> breakingNewsDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider,
      Provider<AppManager> appManagerProvider) {
    this.homeServiceProvider = homeServiceProvider;
    this.breakingNewsDaoProvider = breakingNewsDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BreakingNewRepository get() {
    // Builds a new repository on every call. Lookups run left to right, and a provider that throws
    // stops the remaining ones.
    return newInstance(homeServiceProvider.get(), breakingNewsDaoProvider.get(), transactionExecutorProvider.get(), appManagerProvider.get());
  }

  public static BreakingNewRepository_Factory create(Provider<HomeService> homeServiceProvider,
      Provider<BreakingNewsDao> breakingNewsDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider,
      Provider<AppManager> appManagerProvider) {
    return new BreakingNewRepository_Factory(homeServiceProvider, breakingNewsDaoProvider, transactionExecutorProvider, appManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies. It does no null
   * checks and passes the values straight to the constructor.
   */
  public static BreakingNewRepository newInstance(HomeService homeService,
      BreakingNewsDao breakingNewsDao, RoomTransactionExecutor transactionExecutor,
      AppManager appManager) {
    return new BreakingNewRepository(homeService, breakingNewsDao, transactionExecutor, appManager);
  }
}
