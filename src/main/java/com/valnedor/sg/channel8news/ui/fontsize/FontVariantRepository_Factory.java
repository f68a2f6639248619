/*
 * Builds FontVariantRepository from a single AppManager provider. get asks the provider for a
 * value on every call and passes it to newInstance, which calls the constructor directly; nothing
 * is cached here.
 */
package com.valnedor.sg.channel8news.ui.fontsize;

import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class FontVariantRepository_Factory implements Factory<FontVariantRepository> {
  /**
   * A raw provider, so its value is cast in get; a provider of the wrong type fails there with a
   * ClassCastException.
   */
  private final Provider appManagerProvider;

  private FontVariantRepository_Factory(Provider appManagerProvider) {
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FontVariantRepository get() {
    return newInstance((AppManager) appManagerProvider.get());
  }

  public static FontVariantRepository_Factory create(Provider appManagerProvider) {
    return new FontVariantRepository_Factory(appManagerProvider);
  }

  public static FontVariantRepository newInstance(AppManager appManager) {
    return new FontVariantRepository(appManager);
  }
}
