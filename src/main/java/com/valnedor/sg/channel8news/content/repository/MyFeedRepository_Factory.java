/*
 * Builds MyFeedRepository objects for Dagger from four providers: an AlgoliaSearchClient, a search
 * index name, an AlgoliaSearchMapper and the app manager. create stores the providers. get()
 * resolves them in order and calls newInstance, which builds a new repository each time.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.mapper.AlgoliaSearchMapper;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;

import unnamed.AlgoliaSearchClient;
import javax.inject.Provider;

public final class MyFeedRepository_Factory implements Factory<MyFeedRepository> {
  private final Provider searchClientProvider;

  /**
   * Cast to String, so any string value, or null, passes. Nothing in this factory checks the name
   * before it reaches the repository. It is read again on every get() call.
   */
  private final Provider searchIndexNameProvider;

  private final Provider algoliaSearchMapperProvider;

  private final Provider appManagerProvider;

  private MyFeedRepository_Factory(Provider searchClientProvider,
      Provider searchIndexNameProvider,
      Provider algoliaSearchMapperProvider,
      Provider appManagerProvider) {
    this.searchClientProvider = searchClientProvider;
    this.searchIndexNameProvider = searchIndexNameProvider;
    this.algoliaSearchMapperProvider = algoliaSearchMapperProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MyFeedRepository get() {
    return newInstance((AlgoliaSearchClient) searchClientProvider.get(), (String) searchIndexNameProvider.get(), (AlgoliaSearchMapper) algoliaSearchMapperProvider.get(), (AppManager) appManagerProvider.get());
  }

  public static MyFeedRepository_Factory create(
      Provider searchClientProvider,
      Provider searchIndexNameProvider,
      Provider algoliaSearchMapperProvider,
      Provider appManagerProvider) {
    return new MyFeedRepository_Factory(searchClientProvider, searchIndexNameProvider, algoliaSearchMapperProvider, appManagerProvider);
  }

  /**
   * Takes the dependencies directly and forwards them in the same order to the MyFeedRepository
   * constructor, with no checking.
   */
  public static MyFeedRepository newInstance(AlgoliaSearchClient searchClient,
      String searchIndexName, AlgoliaSearchMapper algoliaSearchMapper, AppManager appManager) {
    return new MyFeedRepository(searchClient, searchIndexName, algoliaSearchMapper, appManager);
  }
}
