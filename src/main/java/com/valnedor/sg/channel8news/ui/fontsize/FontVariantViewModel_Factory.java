/*
 * Builds FontVariantViewModel from a FontVariantRepository provider. get reads the provider on
 * every call and forwards the value to newInstance, which calls the constructor; create only
 * stores the provider, and no instance is cached.
 */
package com.valnedor.sg.channel8news.ui.fontsize;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class FontVariantViewModel_Factory implements Factory<FontVariantViewModel> {
  /**
   * A raw provider, so get casts its value; a wrong type throws a ClassCastException there.
   */
  private final Provider fontVariantRepositoryProvider;

  private FontVariantViewModel_Factory(Provider fontVariantRepositoryProvider) {
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
  }

  @Override
  public FontVariantViewModel get() {
    return newInstance((FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  public static FontVariantViewModel_Factory create(Provider fontVariantRepositoryProvider) {
    return new FontVariantViewModel_Factory(fontVariantRepositoryProvider);
  }

  public static FontVariantViewModel newInstance(
      FontVariantRepository fontVariantRepository) {
    return new FontVariantViewModel(fontVariantRepository);
  }
}
