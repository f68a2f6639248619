/*
 * Supplies NavigationRepository instances to Dagger from six providers: a navigation network
 * service, three DAOs, a Room transaction executor and the AppManager. create captures the
 * providers once. Every get() asks each provider for a value and forwards the values through
 * newInstance to the constructor. A new repository is therefore built on each call, and whether
 * the dependencies are shared depends only on how the providers themselves behave.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor;
import com.valnedor.sg.channel8news.content.database.dao.NavigationMenuDao;
import com.valnedor.sg.channel8news.content.database.dao.SocialLinkDao;
import com.valnedor.sg.channel8news.content.database.dao.SpecialReportDao;
import com.valnedor.sg.channel8news.content.network.NavigationService;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class NavigationRepository_Factory implements Factory<NavigationRepository> {
  private final Provider navigationServiceProvider;

  private final Provider socialLinkDaoProvider;

  private final Provider navigationMenuDaoProvider;

  private final Provider specialReportDaoProvider;

  private final Provider transactionExecutorProvider;

  private final Provider appManagerProvider;

  /**
   * Private, so instances are made only through create.
   */
  private NavigationRepository_Factory(Provider navigationServiceProvider,
      Provider socialLinkDaoProvider,
      Provider navigationMenuDaoProvider,
      Provider specialReportDaoProvider,
      Provider transactionExecutorProvider,
      Provider appManagerProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.socialLinkDaoProvider = socialLinkDaoProvider;
    this.navigationMenuDaoProvider = navigationMenuDaoProvider;
    this.specialReportDaoProvider = specialReportDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NavigationRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // navigation service first and app manager last. A provider that throws stops the rest from
    // being queried. Each raw result is cast, so a provider bound to the wrong type throws
    // ClassCastException here.
    return newInstance((NavigationService) navigationServiceProvider.get(), (SocialLinkDao) socialLinkDaoProvider.get(), (NavigationMenuDao) navigationMenuDaoProvider.get(), (SpecialReportDao) specialReportDaoProvider.get(), (RoomTransactionExecutor) transactionExecutorProvider.get(), (AppManager) appManagerProvider.get());
  }

  public static NavigationRepository_Factory create(Provider navigationServiceProvider, Provider socialLinkDaoProvider, Provider navigationMenuDaoProvider, Provider specialReportDaoProvider, Provider transactionExecutorProvider, Provider appManagerProvider) {
    return new NavigationRepository_Factory(navigationServiceProvider, socialLinkDaoProvider, navigationMenuDaoProvider, specialReportDaoProvider, transactionExecutorProvider, appManagerProvider);
  }

  /**
   * Argument order must match the NavigationRepository constructor. The three DAO parameters have
   * distinct types, so swapping two of them would not compile.
   */
  public static NavigationRepository newInstance(NavigationService navigationService,
      SocialLinkDao socialLinkDao, NavigationMenuDao navigationMenuDao,
      SpecialReportDao specialReportDao, RoomTransactionExecutor transactionExecutor,
      AppManager appManager) {
    return new NavigationRepository(navigationService, socialLinkDao, navigationMenuDao, specialReportDao, transactionExecutor, appManager);
  }
}
