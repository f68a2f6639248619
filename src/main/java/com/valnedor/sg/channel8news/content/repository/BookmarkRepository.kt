/*
 * Keeps the user's bookmarks in step between the SSO bookmark service, a local Room table and an
 * Algolia search index. getAvailableBookMarks fetches the remote list through the SSO mediator and
 * caches it in bookmarkResponseList. loadBookmarks and fetchAndUpdateBookmark load the articles
 * for those entity ids and replace the table with them. loadBookmarksNid stores the entity ids in
 * bookmarkNids, and getUuidsFilter turns them into the filter for the paged search. Because of
 * that, the search is skipped until loadBookmarksNid has run. Adds and removals post a
 * BookmarkRequest, and only a body status of 200 counts as success.
 */
package com.valnedor.sg.channel8news.content.repository

import com.algolia.client.model.search.SearchParamsObject
import com.valnedor.sg.channel8news.auth.SSOAuthMediator
import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.dao.BookmarkDao
import com.valnedor.sg.channel8news.content.database.entities.BookmarkEntity
import com.valnedor.sg.channel8news.content.mapper.AlgoliaSearchMapper
import com.valnedor.sg.channel8news.content.mapper.toBookmarkEntity
import com.valnedor.sg.channel8news.content.model.search.AlgoliaSearchPage
import com.valnedor.sg.channel8news.content.model.search.SearchResult
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.ComponentService
import com.valnedor.sg.channel8news.content.network.SSOWebService
import com.valnedor.sg.channel8news.content.network.request.BookmarkRequest
import com.valnedor.sg.channel8news.content.network.response.BookmarkResponse
import com.valnedor.sg.channel8news.content.network.response.SimpleResponse
import com.valnedor.sg.channel8news.manager.AppManager
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import com.algolia.client.model.search.SearchParams.SearchParamsObjectValue
import unnamed.AlgoliaSearchClient

@Singleton
class BookmarkRepository @Inject constructor(
    private val searchClient: AlgoliaSearchClient,
    @Named("query_search_index") private val searchIndexName: String,
    private val algoliaSearchMapper: AlgoliaSearchMapper,
    private val appManager: AppManager,
    private val ssoWebService: SSOWebService,
    private val componentService: ComponentService,
    private val bookmarkDao: BookmarkDao,
    private val transactionExecutor: RoomTransactionExecutor,
    private val ssoAuthMediator: SSOAuthMediator
) {

    /**
     * Raw server list from the last getAvailableBookMarks call, used as the sort key for table
     * rows. A row whose id is not in it gets index -1 and sorts first.
     */
    private var bookmarkResponseList: List<BookmarkResponse.Bookmark> = emptyList()
    /**
     * Stays null until loadBookmarksNid succeeds. While null or empty, the search filter is blank.
     */
    private var bookmarkNids: List<String>? = null


    /**
     * Keeps the Resource variant of the SSO result but swaps the response body for its bookmark
     * list, with an empty list when absent. An Error still carries its error and responseCode.
     */
    private suspend fun fetchAvailableBookmarks(): Resource<List<BookmarkResponse.Bookmark>> =
        ssoAuthMediator.getSSOResult {
            ssoWebService.getBookmarks()
        }.let {
            when(it){
                is Resource.Success -> Resource.Success(it.availableData?.bookmarks ?: listOf())
                is Resource.Error -> Resource.Error(it.error, it.availableData?.bookmarks ?: listOf(),it.responseCode)
                is Resource.Loading -> Resource.Loading(it.availableData?.bookmarks ?: listOf())
                is Resource.Timeout -> Resource.Timeout(it.availableData?.bookmarks ?: listOf())
            }
        }

    /**
     * Emits exactly one value. getAvailableBookMarks drops the Resource state, so a failed SSO
     * call still arrives here as Success with whatever list it held; Error appears only when
     * something throws.
     */
    fun fetchBookmarks() = flow<Resource<List<BookmarkResponse.Bookmark>>> {
        try {
            emit(Resource.Success(getAvailableBookMarks()))
        } catch (error: Throwable) {
            emit(Resource.Error(error))
        }
    }

    internal fun buildBookmarkSearchParams(
        queryString: String,
        currentPage: Int,
        loadSize: Int
    ): SearchParamsObject? {
        val filter = getUuidsFilter()
        // A blank filter would search the whole index, so null tells loadBookmarks to skip the
        // query.
        if (filter.isBlank()) return null
        return SearchParamsObject(
            query = queryString,
            filters = filter,
            attributesToRetrieve = BOOKMARK_ATTRIBUTES,
            page = currentPage,
            clickAnalytics = true,
            hitsPerPage = loadSize
        )
    }

    /**
     * Emits Loading, rebuilds the table from the server, then emits Success for every table
     * emission.
     */
    fun loadBookmarks() = flow<Resource<List<BookmarkEntity>>> {
        try {
            emit(Resource.Loading())
            getAvailableBookMarks().run {
                // An empty server list skips the article request, so the table is only cleared.
                if (isEmpty()) listOf()
                else loadArticlesForBookmark(this.map { it.entityId })
            }?.map { it.toBookmarkEntity() }.also { bookmarks ->
                transactionExecutor.execute {
                    // Deleting and inserting in one execute block replaces the table rather than
                    // merging into it. A null article result leaves the table empty.
                    bookmarkDao.deleteAll()
                    bookmarks?.let {
                        bookmarkDao.insert(it)
                    }
                }
            }
            // Keeps collecting the DAO flow, so later rewrites such as fetchAndUpdateBookmark
            // reach the collector. For example, server order [B, A] gives B index 0 and A index 1,
            // so B comes first.
            emitAll(
                bookmarkDao.getAll()
                    .mapNotNull { entities ->
                        // keeps the order in which the server returned the bookmarks
                        entities?.sortedBy { entity ->
                            bookmarkResponseList.indexOfFirst { it.entityId == entity.id }
                        }
                    }
                    .map { entities -> entities.distinctBy { it.id } }
                    .map { Resource.Success(it) }
            )
        } catch (error: Throwable) {
            // Also catches failures while collecting the DAO flow, after which this flow ends.
            emit(Resource.Error(error))
        }
    }

    /**
     * articleId is the pair (uuid, entityId); only the uuid must be present.
     */
    suspend fun updateBookmarks(
        articleId: Pair<String, String?>?,
        isDeleted: Boolean
    ): Resource<Boolean> = try {
        // A null pair and a null uuid both return an Error without any network call.
        if (articleId?.first == null) {
            Resource.Error(Exception("UUID is null"))
        } else {
            val response = ssoAuthMediator.getSSOResult {
                ssoWebService.updateBookmarks(
                    BookmarkRequest(
                        eightWorldRevamp = BookmarkRequest.Bookmarks(
                            bookmarks = listOf(
                                BookmarkRequest.Bookmarks.Bookmark(
                                    uuid = articleId.first,
                                    entityId = articleId.second,
                                    isDeleted = isDeleted
                                )
                            )
                        )
                    )
                )
            }

            // A missing body is replaced by a default SimpleResponse and judged by its status like
            // any other.
            val data = response.availableData ?: SimpleResponse()
            when (data.status) {
                200 -> {
                    // The value is the new bookmarked state: true after adding, false after
                    // deleting.
                    Resource.Success(!isDeleted)
                }
                else -> {
                    Resource.Error(Exception(data.message))
                }
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Resource.Error(e)
    }


    /**
     * Callers use ?. on the result, so they treat a null article list as no bookmarks.
     */
    internal suspend fun loadArticlesForBookmark(nids: List<String>) =
        componentService.getArticlesBookmark(nids)

    fun loadBookmarksNid() = flow {
        try {
            emit(Resource.Loading())
            // Sets bookmarkNids before Success is emitted, so the search filter is ready once
            // Success arrives.
            bookmarkNids = getAvailableBookMarks().map {
                it.entityId
            }

            emit(Resource.Success(bookmarkNids))
        } catch (error: Throwable) {
            emit(Resource.Error(error))
        }
    }

    /**
     * All ids go in one request, each used as both uuid and entityId and marked deleted.
     */
    suspend fun removeBookmarks(entityIds: Set<String>) = flow<Resource<Boolean>> {
        try {
            emit(Resource.Loading())
            val response = ssoAuthMediator.getSSOResult {
                ssoWebService.updateBookmarks(
                    BookmarkRequest(
                        eightWorldRevamp = BookmarkRequest.Bookmarks(
                            bookmarks = entityIds.map { entityId ->
                                BookmarkRequest.Bookmarks.Bookmark(
                                    uuid = entityId,
                                    entityId = entityId,
                                    isDeleted = true
                                )
                            }
                        )
                    )
                )
            }
            val data = response.availableData ?: SimpleResponse()
            if (data.status == 200) {
                // Rewrites the local table before emitting Success, so collectors of loadBookmarks
                // see the rows removed.
                fetchAndUpdateBookmark()
                emit(Resource.Success(true))
            } else {
                emit(Resource.Error(Exception(data.message)))
            }
        } catch (error: Throwable) {
            emit(Resource.Error(error))
        }
    }

    /**
     * Runs a paged search that only returns articles whose nid is bookmarked, matched by
     * queryString.
     */
    suspend fun loadBookmarks(
        queryString: String,
        currentPage: Int,
        loadSize: Int
    ): AlgoliaSearchPage<SearchResult> {

        val searchParamsObject = buildBookmarkSearchParams(
            queryString = queryString,
            currentPage = currentPage,
            loadSize = loadSize
        ) ?: return AlgoliaSearchPage()

        // With bookmarkNids ["12", "34"], the filter is "nid:12 OR nid:34".
        val searchResponse =
            searchClient.search(searchIndexName, SearchParamsObjectValue(searchParamsObject))
        // Because clickAnalytics is on, the response carries a queryID, which is passed on with
        // the total hit count.
        return AlgoliaSearchPage(
            algoliaSearchMapper.mapHits(searchResponse.hits),
            searchResponse.queryID,
            searchResponse.nbHits,
        )
    }

    // Search filter that matches any of the bookmarked nids
    internal fun getUuidsFilter() =
        bookmarkNids?.joinToString(" OR ") { "nid:$it" } ?: ""

    /**
     * Also refreshes bookmarkResponseList as a side effect. Null data becomes an empty list in
     * both places.
     */
    internal suspend fun getAvailableBookMarks() = fetchAvailableBookmarks().run {
        availableData.also {
            bookmarkResponseList = it ?: listOf()
        }
    } ?: listOf()

    /**
     * Performs the same table replacement as loadBookmarks, but emits nothing; it is used after
     * removals.
     */
    internal suspend fun fetchAndUpdateBookmark(){
        getAvailableBookMarks().run {
            if(isEmpty()) listOf()
            else loadArticlesForBookmark(map { it.entityId })
        }?.map { it.toBookmarkEntity() }.also { bookmarks ->
            transactionExecutor.execute {
                bookmarkDao.deleteAll()
                bookmarks?.let {
                    bookmarkDao.insert(it)
                }
            }
        }
    }


    private companion object {
        /**
         * Limits each search hit to these attributes, which mapHits turns into results.
         */
        val BOOKMARK_ATTRIBUTES = listOf(
            "type", "nid", "uuid", "categories", "topic", "title", "field_release_date",
            "hero_image_url", "duration", "data_theme",
            "category_tid", "topic_tid", "data_source", "hero_video_duration",
            "hero_gallery_url", "hero_video_thumbnail_url", "sponsor_tid","hero_video_status",
            "hero_gallery_status", "hero_image_status", "category_english_name",
            "primary_topic", "primary_topic_tid"
        )
    }
}
