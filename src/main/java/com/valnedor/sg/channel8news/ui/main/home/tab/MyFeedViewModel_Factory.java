/*
 * Builds MyFeedViewModel instances for Dagger from three providers kept since construction. Each
 * get call pulls one value from every provider, casts it to the type newInstance expects, and
 * passes them on in the order my feed, text size, font variant. Callers that already hold the
 * three repositories can call newInstance directly.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab;

import com.valnedor.sg.channel8news.content.repository.MyFeedRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class MyFeedViewModel_Factory implements Factory<MyFeedViewModel> {
  /**
   * The providers are raw types, so the casts in get are the only type check. A provider wired to
   * the wrong type fails with ClassCastException when get runs, not when the graph is built.
   */
  private final Provider myFeedRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider fontVariantRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private MyFeedViewModel_Factory(Provider myFeedRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    this.myFeedRepositoryProvider = myFeedRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
  }

  @Override
  public MyFeedViewModel get() {
    // Asks each provider again on every call. Whether two view models share a repository therefore
    // depends on how each provider is scoped, not on this factory.
    return newInstance((MyFeedRepository) myFeedRepositoryProvider.get(),
        (TextSizeRepository) textSizeRepositoryProvider.get(),
        (FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  public static MyFeedViewModel_Factory create(
      Provider myFeedRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    return new MyFeedViewModel_Factory(myFeedRepositoryProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
  }

  public static MyFeedViewModel newInstance(MyFeedRepository myFeedRepository,
      TextSizeRepository textSizeRepository, FontVariantRepository fontVariantRepository) {
    return new MyFeedViewModel(myFeedRepository, textSizeRepository, fontVariantRepository);
  }
}
