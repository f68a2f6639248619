package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor;
import com.valnedor.sg.channel8news.content.database.dao.BreakingNewsDao;
import com.valnedor.sg.channel8news.content.network.HomeService;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;

import unnamed.InstanceProvider;

/**
 * Supplies BreakingNewRepository with a HomeService, its DAO, the transaction executor and the
 * AppManager. All four are resolved only when get() runs.
 */
public final class BreakingNewRepository_Factory implements Factory<BreakingNewRepository> {
  private final InstanceProvider<HomeService> homeServiceProvider;

  private final InstanceProvider<BreakingNewsDao> breakingNewsDaoProvider;

  private final InstanceProvider<RoomTransactionExecutor> transactionExecutorProvider;

  private final InstanceProvider<AppManager> appManagerProvider;

  private BreakingNewRepository_Factory(InstanceProvider<HomeService> homeServiceProvider,
      InstanceProvider<BreakingNewsDao> breakingNewsDaoProvider,
      InstanceProvider<RoomTransactionExecutor> transactionExecutorProvider,
      InstanceProvider<AppManager> appManagerProvider) {
    this.homeServiceProvider = homeServiceProvider;
    this.breakingNewsDaoProvider = breakingNewsDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BreakingNewRepository get() {
    // Always constructs a new repository. Providers are asked in parameter order, and a failure in
    // one skips the rest.
    return newInstance(homeServiceProvider.get(), breakingNewsDaoProvider.get(), transactionExecutorProvider.get(), appManagerProvider.get());
  }

  public static BreakingNewRepository_Factory create(InstanceProvider<HomeService> homeServiceProvider,
      InstanceProvider<BreakingNewsDao> breakingNewsDaoProvider,
      InstanceProvider<RoomTransactionExecutor> transactionExecutorProvider,
      InstanceProvider<AppManager> appManagerProvider) {
    return new BreakingNewRepository_Factory(homeServiceProvider, breakingNewsDaoProvider, transactionExecutorProvider, appManagerProvider);
  }

  /**
   * The order must match the BreakingNewRepository constructor. Nothing here checks the arguments.
   */
  public static BreakingNewRepository newInstance(HomeService homeService,
      BreakingNewsDao breakingNewsDao, RoomTransactionExecutor transactionExecutor,
      AppManager appManager) {
    return new BreakingNewRepository(homeService, breakingNewsDao, transactionExecutor, appManager);
  }
}
