/*
 * Dagger factory for SubscriptionRepository that combines the SSO web service, the AppManager and
 * the SSO authentication mediator. create stores three providers. Each get() reads them in that
 * order and passes them to newInstance, which builds a new repository on every call.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.auth.SSOAuthMediator;
import com.valnedor.sg.channel8news.content.network.SSOWebService;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  private final Provider ssoWebServiceProvider;

  private final Provider appManagerProvider;

  private final Provider ssoAuthMediatorProvider;

  private SubscriptionRepository_Factory(Provider ssoWebServiceProvider,
      Provider appManagerProvider,
      Provider ssoAuthMediatorProvider) {
    this.ssoWebServiceProvider = ssoWebServiceProvider;
    this.appManagerProvider = appManagerProvider;
    this.ssoAuthMediatorProvider = ssoAuthMediatorProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // With raw providers, the three casts are the only type check. A provider bound to the wrong
    // type throws ClassCastException here, after any earlier providers have already been queried.
    return newInstance((SSOWebService) ssoWebServiceProvider.get(), (AppManager) appManagerProvider.get(), (SSOAuthMediator) ssoAuthMediatorProvider.get());
  }

  public static SubscriptionRepository_Factory create(
      Provider ssoWebServiceProvider, Provider appManagerProvider,
      Provider ssoAuthMediatorProvider) {
    return new SubscriptionRepository_Factory(ssoWebServiceProvider, appManagerProvider, ssoAuthMediatorProvider);
  }

  /**
   * The argument order of service, manager, then mediator must match both get() and the
   * constructor.
   */
  public static SubscriptionRepository newInstance(SSOWebService ssoWebService,
      AppManager appManager, SSOAuthMediator ssoAuthMediator) {
    return new SubscriptionRepository(ssoWebService, appManager, ssoAuthMediator);
  }
}
