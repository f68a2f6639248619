/*
 * Caches category data and category story listings from HomeService into the local Room database
 * and hands results to callers as Flow or Resource values. fetchCategoryInfo writes the network
 * result first and then streams the cached row, so callers see stored data rather than the raw
 * response. loadCategoryPaging fetches one page and maps every article into a CategoryStoryWrite
 * before the transaction opens. It then writes all story and junction rows in a single
 * transaction. updateCacheStoryList and refreshCategoryListing change only the cached category
 * record and its story links.
 */
package com.valnedor.sg.channel8news.content.repository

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
import com.valnedor.sg.channel8news.content.database.entities.CategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralCategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralTopicEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroGalleryEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroVideoEntity
import com.valnedor.sg.channel8news.content.database.entities.SourceEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryAuthorRelatedDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toCategory
import com.valnedor.sg.channel8news.content.mapper.toCategoryEntity
import com.valnedor.sg.channel8news.content.mapper.toGeneralCategoryEntity
import com.valnedor.sg.channel8news.content.mapper.toGeneralTopicEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroGalleryEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroMediaEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroVideoEntity
import com.valnedor.sg.channel8news.content.mapper.toRelatedStoryAdditionalDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toSourceEntity
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.content.network.response.WrapperResponse

import java.util.NoSuchElementException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * DAOs declared without val are handed only to BaseRepository; this class uses directly only the
 * story, category and story-category junction DAOs, the service and the transaction executor.
 */
@Singleton
class CategoryRepository @Inject constructor(
    private val homeService: HomeService,
    private val storyDao: StoryDao,
    private val categoryDao: CategoryDao,
    topicDao: TopicDao,
    heroMediaDao: HeroMediaDao,
    heroVideoDao: HeroVideoDao,
    heroGalleryDao: HeroGalleryDao,
    sourceDao: SourceDao,
    sponsorDao: SponsorDao,
    private val storyCategoryJunctionDao: StoryCategoryJunctionDao,
    storyTopicJunctionDao: StoryTopicJunctionDao,
    storyHeroMediaJunctionDao: StoryHeroMediaJunctionDao,
    storyHeroVideoJunctionDao: StoryHeroVideoJunctionDao,
    storySourceJunctionDao: StorySourceJunctionDao,
    storySponsorJunctionDao: StorySponsorJunctionDao,
    heroGalleryJunctionDao: StoryHeroGalleryJunctionDao,
    private val transactionExecutor: RoomTransactionExecutor
) : BaseRepository(
    categoryDao, topicDao, heroMediaDao, heroVideoDao, sourceDao, sponsorDao, heroGalleryDao,
    storyCategoryJunctionDao, storyTopicJunctionDao, storyHeroMediaJunctionDao, storyHeroVideoJunctionDao,
    storySourceJunctionDao, storySponsorJunctionDao, heroGalleryJunctionDao
) {

    /**
     * Emits Resource values for one category: network errors end the flow after one Error,
     * otherwise every emission of the cached row is mapped to a Category.
     */
    fun fetchCategoryInfo(categoryId: String): Flow<Resource<Category>> = flow {
        try {
            val response = homeService.getCategoryInfo(categoryId)

            // Only the first element of the result list is stored; a null or empty result writes
            // nothing but still falls through to the cache read.
            response.result?.firstOrNull()?.let { data ->
                val categoryEntity = data.toCategoryEntity()
                categoryDao.insertOrUpdate(categoryEntity)
            }
        } catch (e: Exception) {
            // Returning here means a network failure never reads the cache, even if an older row
            // exists.
            emit(Resource.Error(e, null))
            return@flow
        }

        try {
            // The DAO flow is collected, so each later change to the stored row produces another
            // emission.
            categoryDao.getCategory(categoryId).collect { categoryCompositeEntity ->
                if (categoryCompositeEntity != null) {
                    emit(Resource.Success(categoryCompositeEntity.categoryEntity.toCategory()))
                } else {
                    // A missing row becomes an Error carrying NoSuchElementException instead of a
                    // null Success.
                    emit(
                        Resource.Error(
                            NoSuchElementException("Category not found: $categoryId"),
                            null
                        )
                    )
                }
            }
        } catch (e: Exception) {
            emit(Resource.Error(e, null))
        }
    }

    /**
     * Emits a pair of (webview on, link); for example webview "on" with no link gives (true, ""),
     * and a null or empty meta list gives (false, "").
     */
    fun fetchCategoryIsWebView(categoryId: String): Flow<Resource<Pair<Boolean, String>>> = flow {
        try {
            val data = homeService.getTermMeta(categoryId)?.firstOrNull()
            val result = data?.let {
                Resource.Success((it.webview.equals("On", ignoreCase = true) to (it.link ?: "")))
            } ?: Resource.Success(false to "")
            emit(result)
        } catch (e: Exception) {
            emit(Resource.Error(e, null))
        }
    }

    /**
     * Runs the DAO lookup on the IO dispatcher and returns null when no row exists for the id.
     */
    suspend fun getCategoryEntity(categoryId: String): CategoryEntity? {
        return withContext(Dispatchers.IO) {
            categoryDao.getCategoryInfo(categoryId)
        }
    }

    /**
     * Same lookup as getCategoryEntity, mapped to the Category model; null when the row is
     * missing.
     */
    suspend fun getCategoryInfo(categoryId: String): Category? {
        return withContext(Dispatchers.IO) {
            val data = categoryDao.getCategoryInfo(categoryId)
            data?.let { item ->
                return@let item.toCategory()
            }
        }
    }

    /**
     * Returns stories in the order of storyIds, whatever order the DAO returns them in.
     */
    suspend fun getStoryByIds(storyIds: List<String>): List<StoryWithDetailsEntity> =
        withContext(Dispatchers.IO) {
            // For ids [b, a] this builds {b=0, a=1}, so rows returned as [a, b] sort to [b, a];
            // with a duplicated id, toMap keeps its last index.
            val idPosition = storyIds.mapIndexed { index, id -> id to index }.toMap()
            val stories = storyDao.getStoryByIds(storyIds)

            // Rows whose id is not in the map get Int.MAX_VALUE and so sort after all requested
            // ids.
            stories.sortedBy { story ->
                idPosition[story.storyEntity.id] ?: Int.MAX_VALUE
            }
        }


    /**
     * Holds every entity derived from one article, so mapping can happen before the transaction
     * and the transaction only writes.
     */
    data class CategoryStoryWrite(
        val storyId: String,
        val story: StoryAuthorRelatedDetailsEntity,
        val categories: List<GeneralCategoryEntity>?,
        val topics: List<GeneralTopicEntity>?,
        val primaryTopic: GeneralTopicEntity?,
        val heroMedia: HeroMediaEntity?,
        val source: SourceEntity?,
        val heroVideo: HeroVideoEntity?,
        val heroGallery: List<HeroGalleryEntity>?,
    )

    /**
     * Returns the network page unchanged on success; database writes are a side effect, and any
     * mapping or write failure turns the result into an Error.
     */
    suspend fun loadCategoryPaging(
        id: String,
        page: Int,
    ): Resource<WrapperResponse<List<ArticleResponse>>> {
        return try {
            val listingPerPage = loadListingPerPage(id, page)
            // A failed fetch is returned as is, so nothing is deleted or written.
            if (listingPerPage !is Resource.Success) {
                return listingPerPage
            }

            // A null result is treated as an empty page; on page 0 this still clears the
            // category's existing links.
            val responses = listingPerPage.data.result ?: emptyList()

            // Pre-process all entity transformations outside the transaction
            val storyEntities = responses.map { response ->
                response.toCategoryStoryWrite(id)
            }

            // Grouping the writes makes a failure part way through roll back the whole page.
            transactionExecutor.execute {
                // The first page removes the category's old story links so stories dropped from
                // the listing stop being linked; later pages only add.
                if (page == 0) {
                    storyCategoryJunctionDao.deleteByCategoryId(id)
                }
                storyEntities.forEach { write ->
                    storyDao.insertOrUpdate(write.story)
                    // The listed category id is passed separately because toCategoryStoryWrite
                    // filters it out of write.categories.
                    insertStoryCategory(write.storyId, write.categories, id)
                    // Topics and the primary topic go through separate helpers, each given null
                    // for the argument it does not use.
                    insertStoryTopic(write.storyId, write.topics, null)
                    insertStoryPrimaryTopic(write.storyId, null, write.primaryTopic)
                    insertStoryHeroMedia(write.storyId, write.heroMedia)
                    insertStorySource(write.storyId, write.source)
                    insertStoryHeroVideo(write.storyId, write.heroVideo)
                    insertStoryHeroGallery(write.storyId, write.heroGallery)
                }
            }

            // Callers get the network page itself, not rows read back from the database.
            listingPerPage
        } catch (t: Throwable) {
            Resource.Error(t, null)
        }
    }

    /**
     * Only the category's story links are removed; story rows and the category row stay.
     */
    suspend fun refreshCategoryListing(categoryId: String) {
        // delete story category relation
        transactionExecutor.execute {
            storyCategoryJunctionDao.deleteByCategoryId(categoryId)
        }
    }

    /**
     * Merges ids into the cached story id list: with existing [a, b] and input [b, c], replace
     * false gives [a, b, c] and replace true gives [b, c].
     */
    suspend fun updateCacheStoryList(categoryId: String, storyIdList: List<String>, replace: Boolean = false) {
        transactionExecutor.execute {
            // If the category row is missing, the transaction body ends and nothing is written.
            val existingEntity = categoryDao.getCategoryInfo(categoryId) ?: return@execute
            val baseList = if (replace) emptyList<String>() else existingEntity.storyIdList ?: emptyList()
            // distinct keeps the first occurrence, so existing ids hold their positions and new
            // ids are appended.
            val newStoryIdList = baseList.plus(storyIdList).distinct()

            updateCategoryStoryIdList(existingEntity, newStoryIdList)
        }
    }

    /**
     * Turns any throwable from the service into an Error so loadCategoryPaging can return it
     * directly.
     */
    private suspend fun loadListingPerPage(
        id: String,
        page: Int,
    ): Resource<WrapperResponse<List<ArticleResponse>>> {
        return try {
            Resource.Success(homeService.getCategoryListing(id, page))
        } catch (t: Throwable) {
            Resource.Error(t, null)
        }
    }

    private suspend fun updateCategoryStoryIdList(
        existingEntity: CategoryEntity,
        newStoryIdList: List<String>
    ) {
        // The rest of the entity is copied and only the id list changes, then written with update.
        val updated = existingEntity.copy(storyIdList = newStoryIdList)
        categoryDao.update(updated)
    }

    /**
     * Maps one article into its write bundle, dropping the listed category from its category list.
     */
    private fun ArticleResponse.toCategoryStoryWrite(categoryId: String): CategoryStoryWrite {

        val generalCategoryEntities = categories?.filter {
            it.id != categoryId
        }?.map { category ->
            category.toGeneralCategoryEntity()
        }
        // The first unfiltered category, which can be the listed one, is set on this response
        // before toRelatedStoryAdditionalDetailsEntity runs on it below.
        this.primaryCategory = categories?.let { it.firstOrNull() }
        // heroImage is preferred over mediaImage for hero media, and gallery items carry their
        // list index.
        return CategoryStoryWrite(
            storyId = this.nid,
            story = this.toRelatedStoryAdditionalDetailsEntity(),
            categories = generalCategoryEntities,
            topics = this.topics?.map { gt -> gt.toGeneralTopicEntity() },
            primaryTopic = this.primaryTopic?.toGeneralTopicEntity(),
            heroMedia = (this.heroImage ?: this.mediaImage)?.toHeroMediaEntity(),
            source = this.source?.toSourceEntity(),
            heroVideo = this.heroVideo?.toHeroVideoEntity(),
            heroGallery = this.heroGallery?.mediaItemList?.mapIndexed { index, media ->
                media.toHeroGalleryEntity(
                    index
                )
            },
        )
    }
}
