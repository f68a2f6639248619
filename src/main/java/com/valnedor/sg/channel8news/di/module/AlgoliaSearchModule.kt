/*
 * Supplies Algolia index names, an event name, and search and insights clients, all as application
 * singletons. The three String bindings are told apart only by their @Named keys, so each
 * injection site must use the matching constant.
 */
package com.valnedor.sg.channel8news.di.module

import com.valnedor.sg.channel8news.security.NativeConstant

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import unnamed.AlgoliaSearchClient
import unnamed.AlgoliaInsightsClient

@Module
@InstallIn(SingletonComponent::class)
object AlgoliaSearchModule {

    const val QUERY_SUGGESTION_INDEX = "query_suggestion_index"
    const val QUERY_SEARCH_INDEX = "query_search_index"
    const val ALGOLIA_EVENT_NAME = "algolia_event_name"
    /**
     * Private, so consumers get this value only through the ALGOLIA_EVENT_NAME binding.
     */
    private const val HIT_TRACKER_EVENT_NAME = "Hit Tracker"

    @Provides
    @Singleton
    @Named(QUERY_SUGGESTION_INDEX)
    fun provideQuerySuggestionIndex() = "eightworldrevamp-qs-ezrqv5hx"

    @Provides
    @Singleton
    @Named(QUERY_SEARCH_INDEX)
    fun provideSearchIndex() = "eightworldrevamp-ezrqv5hx"

    @Provides
    @Singleton
    @Named(ALGOLIA_EVENT_NAME)
    fun providesEventName() = HIT_TRACKER_EVENT_NAME

    @Provides
    @Singleton
    fun providesSearchClient(): AlgoliaSearchClient {
        val apiKey = NativeConstant.ALGOLIA_API_KEY
        return AlgoliaSearchClient(apiKey)
    }

    /**
     * Reads the same key from NativeConstant as the search client, so both clients share one
     * credential.
     */
    @Provides
    @Singleton
    fun providesInsightsClient(): AlgoliaInsightsClient {
        val apiKey = NativeConstant.ALGOLIA_API_KEY
        return AlgoliaInsightsClient(apiKey)
    }
}
