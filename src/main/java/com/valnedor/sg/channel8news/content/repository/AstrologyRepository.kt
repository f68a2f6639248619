/*
 * Fetches astrology landing and detail content from the network, caches it in Room through two
 * DAOs, and serves the cached rows back as Flows. fetchAstrologyList clears both tables inside one
 * transaction executor call. It then fetches details for each entry with a numeric related id and
 * inserts the landing entries with their list position as index. The read methods observe the
 * database rather than the network, so they reflect whatever rows the fetches last stored. The
 * uuid from the last successful landing load is exposed as a StateFlow.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDao
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDetailsDao
import com.valnedor.sg.channel8news.content.mapper.toAstrology
import com.valnedor.sg.channel8news.content.mapper.toAstrologyDetails
import com.valnedor.sg.channel8news.content.mapper.toAstrologyDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toAstrologyEntity
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.AstrologyService
import com.valnedor.sg.channel8news.content.network.response.AstrologyDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.AstrologyLandingResponse
import com.valnedor.sg.channel8news.ui.astrology.adapter.Astrology
import com.valnedor.sg.channel8news.ui.astrology.adapter.AstrologyDetails
import com.valnedor.sg.channel8news.utils.MLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

@Singleton
class AstrologyRepository @Inject constructor(
    private val astrologyService: AstrologyService,
    private val astrologyDao: AstrologyDao,
    private val astrologyDetailsDao: AstrologyDetailsDao,
    private val transactionExecutor: RoomTransactionExecutor
) {

    /**
     * Stays null until a landing load succeeds; a failed load leaves the previous value untouched.
     */
    private val _uuidForAstrologyLanding = MutableStateFlow<String?>(null)
    val uuidForAstrologyLanding: StateFlow<String?> = _uuidForAstrologyLanding

    /**
     * Any Throwable from the service call becomes Resource.Error with null data, so callers get a
     * value instead of an exception.
     */
    private suspend fun loadAstrologyDetails(id: Int): Resource<List<AstrologyDetailsResponse>?> {
        return try {
            val astrologyDetails = astrologyService.getAstrologyDetails(id)
            Resource.Success(astrologyDetails.result)
        } catch (exception: Throwable) {
            Resource.Error(exception, null)
        }
    }

    private suspend fun loadAstrologyList(): Resource<List<AstrologyLandingResponse>?> {
        return try {
            val landingResult = astrologyService.getAstrologyContentList()
            _uuidForAstrologyLanding.value = landingResult.uuid
            Resource.Success(landingResult.result)
        } catch (exception: Throwable) {
            Resource.Error(exception, null)
        }
    }

    /**
     * Only the first detail item is cached, and its rows are deleted by nid first so a refetch
     * replaces them rather than adding more. Errors are logged and returned unchanged.
     */
    suspend fun fetchAstrologyDetails(id: Int): Resource<List<AstrologyDetailsResponse>?> {
        val response = loadAstrologyDetails(id)
        if (response is Resource.Success) {
            transactionExecutor.execute {
                response.data?.firstOrNull()?.let {
                    astrologyDetailsDao.deleteAllById(it.nid)
                    astrologyDetailsDao.insert(it.toAstrologyDetailsEntity())
                }
            }
        } else if (response is Resource.Error) {
            MLog.e("horoscopeDetails->", "\n${response.error}")
        }
        return response
    }

    suspend fun fetchAstrologyList(): Resource<List<AstrologyLandingResponse>?> {
        val response = loadAstrologyList()
        if (response is Resource.Success) {

            // Drop related content ids that are not numeric
            val normalizedList = response.data?.map { data ->
                data.copy(
                    relatedContentId = data.relatedContentId?.takeIf { it.toIntOrNull() != null }
                )
            }

            // Because both tables are cleared first, an entry whose details fetch fails, or whose
            // related id was dropped, ends up with no detail rows. Each nested
            // fetchAstrologyDetails call runs its own execute inside this one.
            transactionExecutor.execute {
                astrologyDao.deleteAll()
                astrologyDetailsDao.deleteAll()
                // For example, an id of "123" is fetched as 123, while "abc" was set to null above
                // and is skipped.
                normalizedList?.forEach {
                    it.relatedContentId?.let { id ->
                        fetchAstrologyDetails(id.toInt())
                    }
                }
                // The index keeps the server order, so the third item gets index 2;
                // getAstrologyList sorts by it when reading.
                normalizedList?.mapIndexed { index, data ->
                    data.toAstrologyEntity(index)
                }?.let {
                    astrologyDao.insert(it)
                }
            }
            // Returns the normalized list rather than the raw response, so callers see non-numeric
            // related ids as null.
            return Resource.Success(normalizedList)
        }

        return response
    }

    /**
     * The string ids are passed to the DAO query, and each emitted list is mapped to UI models.
     */
    fun getAstrologyDetails(ids: List<String>): Flow<List<AstrologyDetails>> {
        return astrologyDetailsDao.getAstrologyById(ids).map { it.map { data -> data.toAstrologyDetails() } }
    }

    /**
     * A type of 2 selects "Horoscope" rows, and every other value, including 0 or a negative
     * number, selects "Zodiac".
     */
    fun getAstrologyList(type: Int): Flow<List<Astrology>> {
        return if (type == 2) {
            astrologyDao.getAstrologyByType("Horoscope")
                .map { it.sortedBy { it.index }.map { data -> data.toAstrology() } }
        } else {
            astrologyDao.getAstrologyByType("Zodiac")
                .map { it.sortedBy { it.index }.map { data -> data.toAstrology() } }
        }
    }
}
