/*
 * Keeps text-to-speech categories and playlists in the local database in step with the home
 * service, and exposes them, plus a remote podcast listing, as flows adjusted to a font variant. A
 * refresh is a chain: fetchTtsCategories replaces a source's stored categories, then calls
 * fetchTtsPlayList for each category to replace its playlist rows. The category and playlist
 * readers only map what the DAOs emit, so they show new data once a fetch writes it. Network
 * failures become Resource.Error and are logged, leaving stored rows untouched.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.dao.TTSCategoryDao
import com.valnedor.sg.channel8news.content.database.dao.TtsPlaylistDao
import com.valnedor.sg.channel8news.content.database.entities.TTSCategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.TtsPlaylistEntity
import com.valnedor.sg.channel8news.content.mapper.toTTSCategoryEntity
import com.valnedor.sg.channel8news.content.mapper.toTtsCategoryItem
import com.valnedor.sg.channel8news.content.mapper.toTtsPlaylistEntity
import com.valnedor.sg.channel8news.content.mapper.toTtsPlaylistItem
import com.valnedor.sg.channel8news.content.model.PodcastObject
import com.valnedor.sg.channel8news.content.model.toRealtimeCategoryPreviewMap
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.content.network.PodcastService
import com.valnedor.sg.channel8news.security.NativeConstant
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Singleton
class PodcastRepository @Inject constructor(
    private val podcastService: PodcastService,
    private val homeService: HomeService,
    private val ttsPlaylistDao: TtsPlaylistDao,
    private val ttsCategoryDao: TTSCategoryDao,
    private val transactionExecutor: RoomTransactionExecutor
) {
    /**
     * Any failure of the call or the mapping becomes Resource.Error instead of a thrown exception;
     * a null response gives Success with an empty list, so the caller still clears this source's
     * categories.
     */
    private suspend fun loadTtsCategories(
        source: String
    ): Resource<List<TTSCategoryEntity>> {
        return try {
            val response = homeService.getTtsCategories(source)
            val entities = response?.toTTSCategoryEntity(source)

            Resource.Success(entities.orEmpty())
        } catch (t: Throwable) {
            Resource.Error(t, null)
        }
    }

    suspend fun fetchTtsCategories(
        source: String
    ) {
        val resource = loadTtsCategories(source)
        // Only Success touches the database; on Error the old categories and playlists stay as
        // they were, and any other state is ignored.
        when (resource) {
            is Resource.Success -> {
                transactionExecutor.execute {
                    // Old rows for this source are removed before the new list is written, so
                    // categories the server no longer returns disappear.
                    ttsCategoryDao.deleteAllBySourceName(source)
                    resource.data?.let { ttsCategoryDao.insert(it) }
                }
                // Refresh the playlist of every stored category, one after another
                resource.data?.forEach { category ->
                    fetchTtsPlayList(
                        source,
                        category.englishName ?: "news",
                        category.chineseName ?: "news",
                        category.tid
                    )
                }
            }
            is Resource.Error -> {
                MLog.e("fetchTtsPlayList", "Error inserting  TTS playlist: "
                        + resource.error.message)
            }
            else -> {}
        }
    }

    /**
     * Same shape as loadTtsCategories; the mapper receives categoryChinese before categoryEnglish,
     * the reverse of this method's parameter order.
     */
    private suspend fun loadTtsPlaylist(
        apiSource: String,
        categoryEnglish: String,
        categoryChinese: String,
        categoryId: String
    ): Resource<List<TtsPlaylistEntity>> {
        return try {
            val response = homeService.getTtsPlaylist(apiSource, categoryId)
            val entities = response?.toTtsPlaylistEntity(apiSource, categoryChinese, categoryEnglish)

            Resource.Success(entities.orEmpty())
        } catch (t: Throwable) {
            Resource.Error(t, null)
        }
    }

    suspend fun fetchTtsPlayList(
        apiSource: String,
        categoryEnglish: String,
        categoryChinese: String,
        categoryId: String
    ) {
        val resource = loadTtsPlaylist(apiSource, categoryEnglish, categoryChinese, categoryId)
        when (resource) {
            is Resource.Success ->
                transactionExecutor.execute {
                    // Rows are matched by categoryEnglish, not apiSource, so only the playlist for
                    // that category name is replaced; a category whose englishName was null
                    // arrives here as "news".
                    ttsPlaylistDao.deleteAllBySourceName(categoryEnglish)
                    resource.data?.let { ttsPlaylistDao.insert(it) }
                }
            is Resource.Error -> {
                MLog.e(
                    "fetchTtsPlayList",
                    "Error inserting TTS playlist for $categoryEnglish: ${resource.error.message}"
                )
            }
            else -> {}
        }
    }

    /**
     * Each DAO emission is re-mapped with the font variant fixed when this flow is created; a
     * different variant needs a new call.
     */
    fun getTtsCategories(fontVariant: FontVariant) =
        ttsCategoryDao.getAll().map { entities ->
            entities.map { entity -> entity.toTtsCategoryItem().applyFontVariant(fontVariant) }
        }

    fun getPlaylistItems(fontVariant: FontVariant) =
        ttsPlaylistDao.getAll().map { entities ->
            entities.map { entity -> entity.toTtsPlaylistItem().applyFontVariant(fontVariant) }
        }

    /**
     * Cold flow: each collector sends its own request and gets Loading first, then Success
     * (holding null if the service returned null) or Error.
     */
    fun getPodcastListing(fontVariant: FontVariant) = flow<Resource<PodcastObject?>> {
        try {
            emit(Resource.Loading<PodcastObject>(null))
            val body = HashMap<String, Any>()
            val context = HashMap<String, Any?>()
            // The stored "uid" preference may be null, which is why this map allows null values.
            context["meid"] = SharedPreferenceUtils.getString("uid")
            context["site"] = "newsportal"
            context["url"] = "https://www.newsportal.example"
            context["content_id"] = ""
            body["id"] = "<WIDGET_ID>"
            body["context"] = context
            val data = podcastService.getPodcastListing(
                NativeConstant.CIA_PODCAST_TOKEN,
                body
            )
            emit(Resource.Success(data?.applyFontVariant(fontVariant)))
        } catch (e: Throwable) {
            emit(Resource.Error(e, null))
        }
    }

    /**
     * Built on getPlaylistItems, so the preview map is rebuilt whenever the playlist table emits.
     */
    fun getRealtimeCategoryPreviewMap(fontVariant: FontVariant) =
        getPlaylistItems(fontVariant).map { items ->
            items.toRealtimeCategoryPreviewMap()
        }
}
