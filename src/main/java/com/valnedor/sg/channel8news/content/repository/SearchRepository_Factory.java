/*
 * Dagger factory for SearchRepository, which receives an Algolia search client, two index-name
 * strings and a mapper for Algolia results. create records four providers. Each get() reads them
 * in order and builds a new repository through newInstance.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.mapper.AlgoliaSearchMapper;

import dagger.internal.Factory;

import unnamed.AlgoliaSearchClient;
import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider searchClientProvider;

  /**
   * Supplies a String, the same type as searchIndexNameProvider, so only its position in create
   * and the constructor tells the two apart.
   */
  private final Provider suggestionIndexNameProvider;

  private final Provider searchIndexNameProvider;

  private final Provider algoliaSearchMapperProvider;

  private SearchRepository_Factory(Provider searchClientProvider,
      Provider suggestionIndexNameProvider, Provider searchIndexNameProvider,
      Provider algoliaSearchMapperProvider) {
    this.searchClientProvider = searchClientProvider;
    this.suggestionIndexNameProvider = suggestionIndexNameProvider;
    this.searchIndexNameProvider = searchIndexNameProvider;
    this.algoliaSearchMapperProvider = algoliaSearchMapperProvider;
  }

  @Override
  public SearchRepository get() {
    // The two String casts cannot detect a swap. If create received the search-index provider
    // second and the suggestion provider third, the repository would get the names reversed with
    // no error. The client and mapper casts, by contrast, throw ClassCastException on a wrong
    // binding.
    return newInstance((AlgoliaSearchClient) searchClientProvider.get(), (String) suggestionIndexNameProvider.get(), (String) searchIndexNameProvider.get(), (AlgoliaSearchMapper) algoliaSearchMapperProvider.get());
  }

  public static SearchRepository_Factory create(Provider searchClientProvider,
      Provider suggestionIndexNameProvider, Provider searchIndexNameProvider,
      Provider algoliaSearchMapperProvider) {
    return new SearchRepository_Factory(searchClientProvider, suggestionIndexNameProvider, searchIndexNameProvider, algoliaSearchMapperProvider);
  }

  /**
   * suggestionIndexName comes before searchIndexName, the same order as the providers in create
   * and get().
   */
  public static SearchRepository newInstance(AlgoliaSearchClient searchClient,
      String suggestionIndexName, String searchIndexName,
      AlgoliaSearchMapper algoliaSearchMapper) {
    return new SearchRepository(searchClient, suggestionIndexName, searchIndexName, algoliaSearchMapper);
  }
}
