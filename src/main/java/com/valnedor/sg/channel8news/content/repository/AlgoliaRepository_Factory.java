/*
 * Builds AlgoliaRepository objects from two strings, an insights client and an authentication
 * repository. get() resolves the other dependencies at once, but the insights client is handed
 * over as a Lazy, so it is fetched only when the repository first asks the Lazy for it. Because
 * the wrapping happens inside get(), every repository built here from a plain provider gets its
 * own Lazy. create() returns a factory over the four providers, and newInstance() calls the
 * constructor directly.
 */
package com.valnedor.sg.channel8news.content.repository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Objects;

import unnamed.AlgoliaInsightsClient;
import javax.inject.Provider;

public final class AlgoliaRepository_Factory implements Factory<AlgoliaRepository> {
  private final Provider<String> eventNameProvider;

  private final Provider<String> indexNameProvider;

  private final Provider<AlgoliaInsightsClient> insightsClientProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private AlgoliaRepository_Factory(Provider<String> eventNameProvider,
      Provider<String> indexNameProvider,
      Provider<AlgoliaInsightsClient> insightsClientProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.eventNameProvider = eventNameProvider;
    this.indexNameProvider = indexNameProvider;
    this.insightsClientProvider = insightsClientProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public AlgoliaRepository get() {
    // eventNameProvider and indexNameProvider share the type Provider<String>, so only their
    // position tells them apart. Passing them to create() in swapped order still compiles and
    // yields a repository whose event name is really the index name.
    String eventName = eventNameProvider.get();
    String indexName = indexNameProvider.get();
    // Copied into a local that shadows the field, so that the instanceof test and the cast below
    // work on one value.
    Provider<AlgoliaInsightsClient> insightsClientProvider = this.insightsClientProvider;
    // Reuse the provider when it is already lazy, otherwise wrap it in a memoizing lazy
    return newInstance(eventName, indexName,
        insightsClientProvider instanceof Lazy ? (Lazy<AlgoliaInsightsClient>) insightsClientProvider
            : DoubleCheck.lazy(Objects.requireNonNull(insightsClientProvider)),
        authenticationRepositoryProvider.get());
  }

  public static AlgoliaRepository_Factory create(Provider<String> eventNameProvider,
      Provider<String> indexNameProvider,
      Provider<AlgoliaInsightsClient> insightsClientProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AlgoliaRepository_Factory( eventNameProvider,  indexNameProvider,  insightsClientProvider,  authenticationRepositoryProvider);
  }

  public static AlgoliaRepository newInstance(String eventName, String indexName,
      Lazy<AlgoliaInsightsClient> insightsClient,
      AuthenticationRepository authenticationRepository) {
    return new AlgoliaRepository(eventName, indexName, insightsClient, authenticationRepository);
  }
}
