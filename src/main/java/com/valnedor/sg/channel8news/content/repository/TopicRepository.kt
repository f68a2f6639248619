/*
 * Fetches topic details, term metadata and paged story listings for a topic from HomeService, and
 * caches them in Room through the DAOs. Listing pages are mapped to story, category, topic, media,
 * source and gallery entities, and each story is written in its own RoomTransactionExecutor
 * transaction using the link helpers from BaseRepository. The two fetch methods return cold flows
 * of Resource values. The paging and cache-update methods are suspend functions. Cached reads
 * return entities, or Topic models mapped from them, so callers can fall back to stored data when
 * the network fails.
 */
package com.valnedor.sg.channel8news.content.repository

import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao
import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao
import com.valnedor.sg.channel8news.content.database.dao.SourceDao
import com.valnedor.sg.channel8news.content.database.dao.SponsorDao
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StorySourceJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StorySponsorJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.TopicDao
import com.valnedor.sg.channel8news.content.database.dao.insertOrUpdate
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toGeneralCategoryEntity
import com.valnedor.sg.channel8news.content.mapper.toGeneralTopicEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroGalleryEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroMediaEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroVideoEntity
import com.valnedor.sg.channel8news.content.mapper.toRelatedStoryAdditionalDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toSourceEntity
import com.valnedor.sg.channel8news.content.mapper.toTopic
import com.valnedor.sg.channel8news.content.mapper.toTopicEntity
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.content.network.response.WrapperResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Only the DAOs this class queries directly are kept as properties; the rest are only forwarded to
 * BaseRepository for its insert helpers.
 */
@Singleton
class TopicRepository @Inject constructor(
    private val homeService: HomeService,
    private val storyDao: StoryDao,
    categoryDao: CategoryDao,
    private val topicDao: TopicDao,
    heroMediaDao: HeroMediaDao,
    heroVideoDao: HeroVideoDao,
    heroGalleryDao: HeroGalleryDao,
    sourceDao: SourceDao,
    sponsorDao: SponsorDao,
    storyCategoryJunctionDao: StoryCategoryJunctionDao,
    private val storyTopicJunctionDao: StoryTopicJunctionDao,
    storyHeroMediaJunctionDao: StoryHeroMediaJunctionDao,
    storyHeroVideoJunctionDao: StoryHeroVideoJunctionDao,
    storySponsorJunctionDao: StorySponsorJunctionDao,
    storySourceJunctionDao: StorySourceJunctionDao,
    heroGalleryJunctionDao: StoryHeroGalleryJunctionDao,
    private val transactionExecutor: RoomTransactionExecutor,
    val gson: Gson
) : BaseRepository(
    categoryDao, topicDao, heroMediaDao, heroVideoDao, sourceDao, sponsorDao,
    heroGalleryDao, storyCategoryJunctionDao, storyTopicJunctionDao, storyHeroMediaJunctionDao,
    storyHeroVideoJunctionDao, storySourceJunctionDao, storySponsorJunctionDao,
    heroGalleryJunctionDao
) {

    fun getStoryByIds(storyIds: List<String>): List<StoryWithDetailsEntity> {
        // Re-sorts the rows into the order of storyIds without trusting the query's order, e.g.
        // ids [b, a] with rows returned as a, b gives b, a. Ids with no stored story are simply
        // absent.
        return storyDao.getStoryByIds(storyIds).sortedBy { storyIds.indexOf(it.storyEntity.id) }
    }

    /**
     * Returns the raw cached entity or null, while getTopicInfo maps the same row to a Topic
     * model.
     */
    fun getTopicEntity(topicId: String) = topicDao.getTopicInfo(topicId)

    fun getTopicInfo(topicId: String) = topicDao.getTopicInfo(topicId)?.toTopic()

    /**
     * Success is emitted before the row is stored, so collectors see fresh data first. An empty or
     * null result ends the flow without emitting anything.
     */
    fun fetchTopicInfo(topicId: String) = flow {
        try {
            val response = homeService.getTopicInfo(topicId)
            val topicEntity = response.result?.firstOrNull()?.toTopicEntity()?.let {
                emit(Resource.Success(it.toTopic()))
                it
            } ?: return@flow
            transactionExecutor.execute { topicDao.insertOrUpdate(topicEntity) }
        } catch (e: Exception) {
            // Any failure, in either the request or the write, emits an Error carrying the cached
            // topic as fallback. A failed write therefore follows an already emitted Success.
            emit(Resource.Error(e, topicDao.getTopicInfo(topicId)?.toTopic()))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Turns any Throwable from the request into Resource.Error instead of propagating it.
     */
    private suspend fun loadListingPerPage(id: String, page: Int): Resource<WrapperResponse<List<ArticleResponse>>> = try {
        Resource.Success(homeService.getTopicListing(id, page))
    } catch (e: Throwable) {
        Resource.Error(e)
    }

    suspend fun loadTopicPaging(id: String, page: Int): Resource<WrapperResponse<List<ArticleResponse>>> = try {
        loadListingPerPage(id, page).also {
            // Non-success pages are returned unchanged and nothing is cached.
            if (it !is Resource.Success) return it
            it.data.result?.forEach { story ->
                val categories = story.categories?.map { it.toGeneralCategoryEntity() }
                // The topic being browsed is dropped from each story's other topics, because it is
                // linked separately through the id argument below.
                val topics = story.topics
                    ?.filter { it.id != id }
                    ?.map { it.toGeneralTopicEntity() }
                    ?.toMutableList()
                // The primary topic is added only if story.topics was non-null; otherwise topics
                // stays null and it is lost.
                story.primaryTopic?.takeIf { it.id != id }?.toGeneralTopicEntity()?.run {
                    topics?.add(this)
                }
                // Falls back to mediaImage when a story has no heroImage.
                val heroImage = (story.heroImage ?: story.mediaImage)?.toHeroMediaEntity()
                val source = story.source?.toSourceEntity()
                val heroVideo = story.heroVideo?.toHeroVideoEntity()
                // The index records each item's position, so the gallery order can be kept.
                val heroGallery = story.heroGallery?.mediaItemList?.mapIndexed { index, media ->
                    media.toHeroGalleryEntity(index)
                }
                val storyId = story.nid
                // The response object is mutated here, before the entity conversion inside the
                // transaction reads the story.
                story.primaryCategory = story.categories?.firstOrNull()
                // Each story gets its own transaction. An exception on a later story turns the
                // whole result into Error, but stories already written stay cached.
                transactionExecutor.execute {
                    storyDao.insertOrUpdate(story.toRelatedStoryAdditionalDetailsEntity())
                    insertStoryCategory(storyId, categories, null)
                    // Passes the browsed topic id, unlike the null given for categories.
                    insertStoryTopic(storyId, topics, id)
                    insertStoryHeroMedia(storyId, heroImage)
                    insertStorySource(storyId, source)
                    insertStoryHeroVideo(storyId, heroVideo)
                    insertStoryHeroGallery(storyId, heroGallery)
                }
            }
        }
    } catch (e: Throwable) {
        Resource.Error(e)
    }

    fun fetchTopicTermMeta(topicId: String) = flow {
        try {
            val response = homeService.getTermMeta(topicId)?.firstOrNull()
            val meta = if (response != null) {
                // The webview flag is true only for "On", matched case-insensitively. With no meta
                // entry the pair is an empty link and false.
                response.link to response.webview.equals("On", true)
            } else {
                "" to false
            }
            // No flowOn is applied here, so the request runs in the collector's context.
            emit(Resource.Success(meta))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }

    /**
     * Only the story-to-topic links are removed; story rows and the topic row remain.
     */
    suspend fun refreshTopicListing(topicId: String) {
        // clearing out the old topic listing
        storyTopicJunctionDao.deleteByTopicId(topicId)
    }

    suspend fun updateCacheStoryList(topicId: String, storyIdList: List<String>) =
        transactionExecutor.execute {
            // The read and the update share one transaction, so the copy replaces storyIdList on
            // the current row. The block returns null when the topic is not cached.
            val topicEntity = topicDao.getTopicInfo(topicId) ?: return@execute null
            val newTopicEntity = topicEntity.copy(storyIdList = storyIdList)
            topicDao.update(newTopicEntity)
        }
}
