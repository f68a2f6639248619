/*
 * Builds TextSizeViewModel from a TextSizeRepository provider. get reads the provider on every
 * call and forwards the value to newInstance, which calls the constructor; create only stores the
 * provider.
 */
package com.valnedor.sg.channel8news.ui.fontsize;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class TextSizeViewModel_Factory implements Factory<TextSizeViewModel> {
  /**
   * A raw provider, so get casts its value; a wrong type throws a ClassCastException there.
   */
  private final Provider textSizeRepositoryProvider;

  private TextSizeViewModel_Factory(Provider textSizeRepositoryProvider) {
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
  }

  @Override
  public TextSizeViewModel get() {
    return newInstance((TextSizeRepository) textSizeRepositoryProvider.get());
  }

  public static TextSizeViewModel_Factory create(Provider textSizeRepositoryProvider) {
    return new TextSizeViewModel_Factory(textSizeRepositoryProvider);
  }

  public static TextSizeViewModel newInstance(TextSizeRepository textSizeRepository) {
    return new TextSizeViewModel(textSizeRepository);
  }
}
