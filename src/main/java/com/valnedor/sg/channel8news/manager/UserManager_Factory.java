/*
 * Dagger factory that builds a UserManager around an MCMobileSSO. get pulls a value from the
 * provider on each call and hands it to newInstance, so each call makes a new UserManager; whether
 * they share one MCMobileSSO depends on the provider.
 */
package com.valnedor.sg.channel8news.manager;

import com.valnedor.mobilesso.MCMobileSSO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<MCMobileSSO> mcMobileSSOProvider;

  public UserManager_Factory(Provider<MCMobileSSO> mcMobileSSOProvider) {
    this.mcMobileSSOProvider = mcMobileSSOProvider;
  }

  @Override
  public UserManager get() {
    return newInstance(mcMobileSSOProvider.get());
  }

  public static UserManager_Factory create(Provider<MCMobileSSO> mcMobileSSOProvider) {
    return new UserManager_Factory(mcMobileSSOProvider);
  }

  public static UserManager newInstance(MCMobileSSO mcMobileSSO) {
    return new UserManager(mcMobileSSO);
  }
}
