/*
 * Supplies SearchViewModel instances for injection. create captures four providers. Every get()
 * reads one value from each, casts it to its repository type, and passes the four to newInstance
 * in the order search, text size, Algolia, font variant, which is also the constructor's order.
 */
package com.valnedor.sg.channel8news.ui.search;

import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository;
import com.valnedor.sg.channel8news.content.repository.SearchRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * The four providers are untyped, so a provider holding the wrong kind of object is caught only
   * by the cast in get(), not when create is called.
   */
  private final Provider searchRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider algoliaRepositoryProvider;

  private final Provider fontVariantRepositoryProvider;

  /**
   * Private; create is the only entry point.
   */
  private SearchViewModel_Factory(Provider searchRepositoryProvider,
      Provider textSizeRepositoryProvider, Provider algoliaRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.algoliaRepositoryProvider = algoliaRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance((SearchRepository) searchRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (AlgoliaRepository) algoliaRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider searchRepositoryProvider,
      Provider textSizeRepositoryProvider, Provider algoliaRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    return new SearchViewModel_Factory(searchRepositoryProvider, textSizeRepositoryProvider, algoliaRepositoryProvider, fontVariantRepositoryProvider);
  }

  /**
   * Can also be called directly with ready-made repositories, bypassing the providers. Reordering
   * the SearchViewModel constructor parameters needs the same change here and in get().
   */
  public static SearchViewModel newInstance(SearchRepository searchRepository,
      TextSizeRepository textSizeRepository, AlgoliaRepository algoliaRepository,
      FontVariantRepository fontVariantRepository) {
    return new SearchViewModel(searchRepository, textSizeRepository, algoliaRepository, fontVariantRepository);
  }
}
