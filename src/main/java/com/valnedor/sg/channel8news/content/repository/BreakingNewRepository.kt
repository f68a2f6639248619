/*
 * Keeps stored breaking news in step with the network and exposes it as flows of display models.
 * fetchBreakingNews loads entities through HomeService and, only on success, replaces the stored
 * rows in one transaction. getBreakingNews watches the DAO for rows available at a given instant
 * and turns the first one into a model sized by the app's text size. getBreakingNewsComponent
 * wraps that model in a story component.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.dao.BreakingNewsDao
import com.valnedor.sg.channel8news.content.database.dao.insertOrUpdate
import com.valnedor.sg.channel8news.content.database.entities.BreakingNewsEntity
import com.valnedor.sg.channel8news.content.mapper.toBreakingNews
import com.valnedor.sg.channel8news.content.mapper.toBreakingNewsEntity
import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.content.model.BreakingNewsStoryComponent
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.manager.AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BreakingNewRepository @Inject constructor(
    private val homeService: HomeService,
    private val breakingNewsDao: BreakingNewsDao,
    private val transactionExecutor: RoomTransactionExecutor,
    private val appManager: AppManager
) {

    // Fetches breaking news from the network; any failure or a missing body becomes a Resource.Error.
    private suspend fun loadBreakingNews(): Resource<List<BreakingNewsEntity>> {
        return try {
            val response = homeService.getBreakingNews()
                ?: return Resource.Error(IllegalStateException("Breaking-news response body is null"), null)
            Resource.Success(response.map { it.toBreakingNewsEntity() })
        } catch (e: Throwable) {
            Resource.Error(e, null)
        }
    }

    suspend fun fetchBreakingNews() {
        withContext(Dispatchers.IO) {
            val breakingNewsRes = loadBreakingNews()
            // On an error nothing is written, so the rows already stored stay in place.
            if (breakingNewsRes is Resource.Success) {
                transactionExecutor.execute {
                    breakingNewsDao.run {
                        // Delete runs before the upsert and inside the transaction: stored A,B
                        // with fetched B,C leaves B, then upserts B and C, giving exactly B,C.
                        deleteExcept(breakingNewsRes.data.map { it.uuid })
                        insertOrUpdate(breakingNewsRes.data)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getBreakingNews(instant: Instant): Flow<BreakingNews?> {
        return breakingNewsDao.findAvailable(instant)
            .mapLatest {
                // Only the first available row is used; an empty list yields null. The text size
                // is read again on each emission.
                it.firstOrNull()?.toBreakingNews(appManager.textSize)
            }
    }

    fun getBreakingNewsComponent(instant: Instant): Flow<BreakingNewsStoryComponent?> {
        // Consecutive equal models are dropped before wrapping, so an unchanged row produces no
        // new component.
        return getBreakingNews(instant)
            .distinctUntilChanged()
            .map {
                // A null model passes through as a null component.
                it?.let {
                    BreakingNewsStoryComponent(it)
                }
            }
    }
}
