/*
 * Dagger factory that combines a HomeService provider with an AppManager provider to build a new
 * ProfileRepository on each get().
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.network.HomeService;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider homeServiceProvider;

  private final Provider appManagerProvider;

  private ProfileRepository_Factory(Provider homeServiceProvider,
      Provider appManagerProvider) {
    this.homeServiceProvider = homeServiceProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ProfileRepository get() {
    // The service is fetched before the manager. A provider bound to the wrong type fails at its
    // cast with ClassCastException.
    return newInstance((HomeService) homeServiceProvider.get(), (AppManager) appManagerProvider.get());
  }

  public static ProfileRepository_Factory create(Provider homeServiceProvider,
      Provider appManagerProvider) {
    return new ProfileRepository_Factory(homeServiceProvider, appManagerProvider);
  }

  /**
   * Takes the service first and the manager second, matching the ProfileRepository constructor.
   */
  public static ProfileRepository newInstance(HomeService homeService, AppManager appManager) {
    return new ProfileRepository(homeService, appManager);
  }
}
