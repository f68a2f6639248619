/*
 * Dagger factory for the MCMobileSSO supplied by AppModule's companion. get delegates to
 * providesMCMobileSSO, which calls the module method and throws through checkNotNullFromProvides
 * if that returned null. The factory holds no state, so create hands out one shared instance kept
 * in InstanceHolder.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.mobilesso.MCMobileSSO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesMCMobileSSOFactory implements Factory<MCMobileSSO> {
  @Override
  public MCMobileSSO get() {
    return providesMCMobileSSO();
  }

  public static AppModule_Companion_ProvidesMCMobileSSOFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MCMobileSSO providesMCMobileSSO() {
    MCMobileSSO mcMobileSSO = AppModule.INSTANCE.providesMCMobileSSO();
    Preconditions.checkNotNullFromProvides(mcMobileSSO);
    return mcMobileSSO;
  }

  public static final class InstanceHolder {
    private static final AppModule_Companion_ProvidesMCMobileSSOFactory INSTANCE = new AppModule_Companion_ProvidesMCMobileSSOFactory();

    private InstanceHolder() {
    }
  }
}
