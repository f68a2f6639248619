/*
 * Creates BookmarkRepository objects from nine providers: an AlgoliaSearchClient with its index
 * name, a search-result mapper, the app manager, the SSO web and component network services, the
 * bookmark DAO, the Room transaction executor and an SSO auth mediator. create() captures the
 * providers. get() resolves them and delegates to newInstance(), which calls the repository
 * constructor. Nothing is resolved while the factory is only held.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.auth.SSOAuthMediator;
import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor;
import com.valnedor.sg.channel8news.content.database.dao.BookmarkDao;
import com.valnedor.sg.channel8news.content.mapper.AlgoliaSearchMapper;
import com.valnedor.sg.channel8news.content.network.ComponentService;
import com.valnedor.sg.channel8news.content.network.SSOWebService;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;

import unnamed.AlgoliaSearchClient;
import javax.inject.Provider;

public final class BookmarkRepository_Factory implements Factory<BookmarkRepository> {
  private final Provider<AlgoliaSearchClient> searchClientProvider;

  /**
   * The index name is injected as a plain String. It is read from its provider on each get() and
   * passed second to the constructor, right after the search client.
   */
  private final Provider<String> searchIndexNameProvider;

  private final Provider<AlgoliaSearchMapper> algoliaSearchMapperProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<SSOWebService> ssoWebServiceProvider;

  private final Provider<ComponentService> componentServiceProvider;

  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<RoomTransactionExecutor> transactionExecutorProvider;

  private final Provider<SSOAuthMediator> ssoAuthMediatorProvider;

  /**
   * Private, so create() is the only way to obtain the factory. No provider is checked for null
   * here, so a null one fails later inside get().
   */
  private BookmarkRepository_Factory(Provider<AlgoliaSearchClient> searchClientProvider,
      Provider<String> searchIndexNameProvider,
      Provider<AlgoliaSearchMapper> algoliaSearchMapperProvider,
      Provider<AppManager> appManagerProvider, Provider<SSOWebService> ssoWebServiceProvider,
      Provider<ComponentService> componentServiceProvider,
      Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider,
      Provider<SSOAuthMediator> ssoAuthMediatorProvider) {
    this.searchClientProvider = searchClientProvider;
    this.searchIndexNameProvider = searchIndexNameProvider;
    this.algoliaSearchMapperProvider = algoliaSearchMapperProvider;
    this.appManagerProvider = appManagerProvider;
    this.ssoWebServiceProvider = ssoWebServiceProvider;
    this.componentServiceProvider = componentServiceProvider;
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
    this.ssoAuthMediatorProvider = ssoAuthMediatorProvider;
  }

  @Override
  public BookmarkRepository get() {
    // The nine provider lookups run left to right. A failure in the fifth, the SSO web service
    // provider, leaves the remaining four uncalled and builds no repository. Each successful call
    // yields a new repository.
    return newInstance(searchClientProvider.get(), searchIndexNameProvider.get(), algoliaSearchMapperProvider.get(), appManagerProvider.get(), ssoWebServiceProvider.get(), componentServiceProvider.get(), bookmarkDaoProvider.get(), transactionExecutorProvider.get(), ssoAuthMediatorProvider.get());
  }

  /**
   * Only stores the nine providers; none of them is called until get().
   */
  public static BookmarkRepository_Factory create(
      Provider<AlgoliaSearchClient> searchClientProvider,
      Provider<String> searchIndexNameProvider,
      Provider<AlgoliaSearchMapper> algoliaSearchMapperProvider,
      Provider<AppManager> appManagerProvider, Provider<SSOWebService> ssoWebServiceProvider,
      Provider<ComponentService> componentServiceProvider,
      Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider,
      Provider<SSOAuthMediator> ssoAuthMediatorProvider) {
    return new BookmarkRepository_Factory(searchClientProvider, searchIndexNameProvider, algoliaSearchMapperProvider, appManagerProvider, ssoWebServiceProvider, componentServiceProvider, bookmarkDaoProvider, transactionExecutorProvider, ssoAuthMediatorProvider);
  }

  /**
   * Builds a repository directly from dependencies the caller already holds. get() uses this same
   * path, so both share one constructor call.
   */
  public static BookmarkRepository newInstance(AlgoliaSearchClient searchClient,
      String searchIndexName, AlgoliaSearchMapper algoliaSearchMapper, AppManager appManager,
      SSOWebService ssoWebService, ComponentService componentService, BookmarkDao bookmarkDao,
      RoomTransactionExecutor transactionExecutor, SSOAuthMediator ssoAuthMediator) {
    // All nine parameter types differ, including the lone String, so misordered arguments fail to
    // compile.
    return new BookmarkRepository(searchClient, searchIndexName, algoliaSearchMapper, appManager, ssoWebService, componentService, bookmarkDao, transactionExecutor, ssoAuthMediator);
  }
}
