/*
 * Dagger factory for PreBidRepository. create keeps a PreBidService provider and an AppManager
 * provider, and each get() reads both and builds a new repository through newInstance.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.network.PreBidService;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class PreBidRepository_Factory implements Factory<PreBidRepository> {
  private final Provider preBidServiceProvider;

  private final Provider appManagerProvider;

  private PreBidRepository_Factory(Provider preBidServiceProvider,
      Provider appManagerProvider) {
    this.preBidServiceProvider = preBidServiceProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PreBidRepository get() {
    // The service provider is read before the app manager. Either raw result is cast and throws
    // ClassCastException if its provider is bound to the wrong type.
    return newInstance((PreBidService) preBidServiceProvider.get(), (AppManager) appManagerProvider.get());
  }

  public static PreBidRepository_Factory create(Provider preBidServiceProvider,
      Provider appManagerProvider) {
    return new PreBidRepository_Factory(preBidServiceProvider, appManagerProvider);
  }

  /**
   * Static constructor shortcut for code that already holds both dependencies.
   */
  public static PreBidRepository newInstance(PreBidService preBidService, AppManager appManager) {
    return new PreBidRepository(preBidService, appManager);
  }
}
