/*
 * Builds MeRewardsRepository objects for Dagger from three providers: an SSOWebService, the app
 * manager and an SSOAuthMediator. create only stores the providers. get() resolves each one in
 * that order, casts it, and passes the values to newInstance, which calls the constructor, so each
 * get() returns a new repository.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.auth.SSOAuthMediator;
import com.valnedor.sg.channel8news.content.network.SSOWebService;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class MeRewardsRepository_Factory implements Factory<MeRewardsRepository> {
  private final Provider ssoWebServiceProvider;

  private final Provider appManagerProvider;

  private final Provider ssoAuthMediatorProvider;

  private MeRewardsRepository_Factory(Provider ssoWebServiceProvider,
      Provider appManagerProvider,
      Provider ssoAuthMediatorProvider) {
    this.ssoWebServiceProvider = ssoWebServiceProvider;
    this.appManagerProvider = appManagerProvider;
    this.ssoAuthMediatorProvider = ssoAuthMediatorProvider;
  }

  /**
   * ssoWebServiceProvider is asked first. If it throws, the app manager and SSOAuthMediator
   * providers are not called for that attempt, and no repository is built.
   */
  @Override
  public MeRewardsRepository get() {
    return newInstance((SSOWebService) ssoWebServiceProvider.get(), (AppManager) appManagerProvider.get(), (SSOAuthMediator) ssoAuthMediatorProvider.get());
  }

  public static MeRewardsRepository_Factory create(
      Provider ssoWebServiceProvider, Provider appManagerProvider,
      Provider ssoAuthMediatorProvider) {
    return new MeRewardsRepository_Factory(ssoWebServiceProvider, appManagerProvider, ssoAuthMediatorProvider);
  }

  public static MeRewardsRepository newInstance(SSOWebService ssoWebService,
      AppManager appManager, SSOAuthMediator ssoAuthMediator) {
    return new MeRewardsRepository(ssoWebService, appManager, ssoAuthMediator);
  }
}
