/*
 * Keeps a local copy of author profiles and the articles linked to each author, fetched from the
 * network service. Author data and article pages are turned into entities and written through the
 * transaction executor, one transaction per author or article. Each article write adds a
 * story-author junction row, upserts the story and then calls the inherited BaseRepository insert
 * helpers for categories, topics, media, source, video and gallery. Readers get Flows or direct
 * reads from the DAOs. An author's listing is built from the junction rows, while the author
 * entity's storyIdList holds a separate cached ordering of story IDs.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.dao.AuthorDao
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao
import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao
import com.valnedor.sg.channel8news.content.database.dao.SourceDao
import com.valnedor.sg.channel8news.content.database.dao.SponsorDao
import com.valnedor.sg.channel8news.content.database.dao.StoryAuthorJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StorySourceJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StorySponsorJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.TopicDao
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryAuthorJunction
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toGeneralAuthorEntity
import com.valnedor.sg.channel8news.content.mapper.toGeneralCategoryEntity
import com.valnedor.sg.channel8news.content.mapper.toGeneralTopicEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroGalleryEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroMediaEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroVideoEntity
import com.valnedor.sg.channel8news.content.mapper.toRelatedStoryAdditionalDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toSourceEntity
import com.valnedor.sg.channel8news.content.mapper.toAuthor
import com.valnedor.sg.channel8news.content.mapper.toRelatedStory
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.StoryService
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.content.network.response.WrapperResponse
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Most DAOs are only passed on to BaseRepository, whose insert helpers use them. Only the author,
 * story and story-author junction DAOs and the executor are kept as fields here.
 */
@Singleton
class AuthorRepository @Inject constructor(
    private val storyService: StoryService,
    private val authorDao: AuthorDao,
    private val storyDao: StoryDao,
    categoryDao: CategoryDao,
    topicDao: TopicDao,
    heroMediaDao: HeroMediaDao,
    sourceDao: SourceDao,
    heroVideoDao: HeroVideoDao,
    sponsorDao: SponsorDao,
    heroGalleryDao: HeroGalleryDao,
    storyCategoryJunctionDao: StoryCategoryJunctionDao,
    storyTopicJunctionDao: StoryTopicJunctionDao,
    storyHeroMediaJunctionDao: StoryHeroMediaJunctionDao,
    storyHeroVideoJunctionDao: StoryHeroVideoJunctionDao,
    storySourceJunctionDao: StorySourceJunctionDao,
    storySponsorJunctionDao: StorySponsorJunctionDao,
    storyHeroGalleryJunctionDao: StoryHeroGalleryJunctionDao,
    private val storyAuthorJunctionDao: StoryAuthorJunctionDao,
    private val transactionExecutor: RoomTransactionExecutor,
) : BaseRepository(
    categoryDao = categoryDao,
    topicDao = topicDao,
    heroMediaDao = heroMediaDao,
    heroVideoDao = heroVideoDao,
    sourceDao = sourceDao,
    sponsorDao = sponsorDao,
    heroGalleryDao = heroGalleryDao,
    storyCategoryJunctionDao = storyCategoryJunctionDao,
    storyTopicJunctionDao = storyTopicJunctionDao,
    storyHeroMediaJunctionDao = storyHeroMediaJunctionDao,
    storyHeroVideoJunctionDao = storyHeroVideoJunctionDao,
    storySourceJunctionDao = storySourceJunctionDao,
    storySponsorJunctionDao = storySponsorJunctionDao,
    storyHeroGalleryJunctionDao = storyHeroGalleryJunctionDao,
) {

    // Any Throwable from the service call becomes Resource.Error, so loadAuthorPaging always gets
    // a Resource back from this step.
    private suspend fun loadListingPerPage(
        id: String,
        page: Int,
    ): Resource<WrapperResponse<List<ArticleResponse>>> {
        return try {
            Resource.Success(storyService.getAuthorRelatedArticleList(id, page))
        } catch (t: Throwable) {
            Resource.Error(t)
        }
    }

    // Writes nothing if the service returns null or an empty list. Network and database errors are
    // both swallowed, so a caller cannot tell a failed fetch from a missing author.
    suspend fun fetchAuthor(authorId: String) {
        try {
            val author = storyService.getAuthor(authorId)?.firstOrNull() ?: return

            val authorEntity = author.toGeneralAuthorEntity()
            transactionExecutor.execute {
                authorDao.insertOrUpdate(authorEntity)
            }
        } catch (t: Throwable) {
            // Failures while fetching the author are ignored.
        }
    }

    // Always loads page 1 and replaces the author's junction rows with it. A network error is
    // thrown to the caller here, unlike in fetchAuthor, and nothing has been deleted at that
    // point.
    suspend fun fetchAuthorArticleList(authorId: String) {
        val loadedData = storyService.getAuthorRelatedArticleList(authorId, 1)

        fun getCacheFields(author: AuthorEntity, data: WrapperResponse<List<ArticleResponse>>): AuthorEntity {
            // A null result stores a null storyIdList. Otherwise the IDs keep the order in which
            // the response listed them.
            val storyIdList = data.result?.map { it.nid }
            return author.copy(storyIdList = storyIdList)
        }
        transactionExecutor.execute {
            // Old links are cleared before the per-article inserts below, so afterwards the
            // listing holds only page 1. This delete runs even when the author row is missing.
            storyAuthorJunctionDao.deleteByAuthorId(authorId)
            // return@execute only leaves the transaction block. The article inserts below still
            // run when no author row exists.
            val author = authorDao.getAuthorEntityById(authorId) ?: return@execute
            val updatedAuthor = getCacheFields(author, loadedData)
            authorDao.update(updatedAuthor)
        }

        loadedData.result?.forEach { data ->
            val categories = data.categories?.map { it.toGeneralCategoryEntity() }
            // The response object is changed in place, and this happens before it is mapped to a
            // story entity below. Example: categories [A, B] gives a primaryCategory of A, and a
            // null or empty list gives null.
            data.primaryCategory = data.categories?.firstOrNull()
            val topics = data.topics?.map { it.toGeneralTopicEntity() }
            val primaryTopic = data.primaryTopic?.toGeneralTopicEntity()
            // The hero image is used first, and the media image only when there is no hero image.
            val heroMedia = (data.heroImage ?: data.mediaImage)?.toHeroMediaEntity()
            val source = data.source?.toSourceEntity()
            val heroVideo = data.heroVideo?.toHeroVideoEntity()
            // The list index is passed to each gallery entity so that item order is kept. For
            // example, the third item gets index 2.
            val heroGallery = data.heroGallery?.mediaItemList?.mapIndexed { index, heroGalleryResponse ->
                heroGalleryResponse.toHeroGalleryEntity(index)
            }

            // Each article gets its own transaction. If a later article fails, the earlier ones
            // stay committed, and the exception leaves this method.
            transactionExecutor.execute {
                storyAuthorJunctionDao.insert(
                    StoryAuthorJunction(data.nid, authorId),
                )
                storyDao.insertOrUpdate(data.toRelatedStoryAdditionalDetailsEntity())

                insertStoryCategory(data.nid, categories)
                insertStoryTopic(data.nid, topics)
                // No previous primary topic is passed; only the new one is given.
                insertStoryPrimaryTopic(data.nid, null, primaryTopic)
                insertStoryHeroMedia(data.nid, heroMedia)
                insertStorySource(data.nid, source)
                insertStoryHeroVideo(data.nid, heroVideo)
                insertStoryHeroGallery(data.nid, heroGallery)
            }
        }
    }

    // mapNotNull drops emissions where the author row or its stories are null. Stories are ordered
    // newest first by publishedDate and always mapped with TextSize.MEDIUM.
    fun getAuthorArticleList(authorId: String) = authorDao
        .getStoriesByAuthorId(authorId)
        .mapNotNull { authorWithStoriesEntity ->
            authorWithStoriesEntity?.stories?.sortedByDescending { it.storyEntity.publishedDate }
                ?.map { it.toRelatedStory(TextSize.MEDIUM) }
        }

    // Emits null when no author row matches the id.
    fun getAuthorById(id: String): Flow<Author?> {
        return authorDao.getAuthorById(id).map { authorEntity ->
            authorEntity?.toAuthor()
        }
    }

    // This is not a suspend function, so the DAO read runs on the caller's thread.
    fun getAuthorEntity(id: String): AuthorEntity? {
        return authorDao.getAuthorEntityById(id)
    }

    fun getStoryByIds(storyIds: List<String>): List<StoryWithDetailsEntity> {
        // This restores the caller's order of IDs. Example: for storyIds [b, a], rows returned as
        // [a, b] get indices 1 and 0 and come back as [b, a]. A row whose ID is not in the list
        // gets -1 and sorts first.
        return storyDao.getStoryByIds(storyIds).sortedBy { storyIds.indexOf(it.storyEntity.id) }
    }

    // Existing junction rows are not deleted, so each page loaded adds to the author's listing.
    // The response is returned as loaded, even after the database writes. An exception during the
    // writes is turned into Resource.Error, although articles already written stay stored.
    suspend fun loadAuthorPaging(id: String, page: Int): Resource<WrapperResponse<List<ArticleResponse>>> {
        return try {
            val response = loadListingPerPage(id, page)

            if (response is Resource.Success) {
                // A Success with no result is returned as it is, without any writes.
                val data = response.data?.result ?: return response

                data.forEach { article ->
                    val categories = article.categories?.map { category -> category.toGeneralCategoryEntity() }
                    article.primaryCategory = article.categories?.firstOrNull()
                    val topics = article.topics?.map { topic -> topic.toGeneralTopicEntity() }
                    val primaryTopic = article.primaryTopic?.toGeneralTopicEntity()
                    val heroMedia = (article.heroImage ?: article.mediaImage)?.toHeroMediaEntity()
                    val source = article.source?.toSourceEntity()
                    val heroVideo = article.heroVideo?.toHeroVideoEntity()
                    val heroGallery = article.heroGallery?.mediaItemList?.mapIndexed { index, heroGalleryResponse ->
                        heroGalleryResponse.toHeroGalleryEntity(index)
                    }

                    transactionExecutor.execute {
                        storyAuthorJunctionDao.insert(StoryAuthorJunction(article.nid, id))
                        storyDao.insertOrUpdate(article.toRelatedStoryAdditionalDetailsEntity())
                        insertStoryCategory(article.nid, categories)
                        insertStoryTopic(article.nid, topics)
                        insertStoryPrimaryTopic(
                            storyId = article.nid,
                            oldPrimaryTopic = null,
                            topic = primaryTopic,
                        )
                        insertStoryHeroMedia(article.nid, heroMedia)
                        insertStorySource(article.nid, source)
                        insertStoryHeroVideo(article.nid, heroVideo)
                        insertStoryHeroGallery(article.nid, heroGallery)
                    }
                }
            }

            response
        } catch (t: Throwable) {
            Resource.Error(t)
        }
    }

    // Only the junction rows are deleted. The call runs outside the transaction executor, and the
    // cached storyIdList is left unchanged.
    suspend fun refreshAuthorListing(authorId: String) {
        storyAuthorJunctionDao.deleteByAuthorId(authorId)
    }

    // Replaces the cached storyIdList as given. Nothing happens when no author row exists for
    // authorId.
    suspend fun updateCacheStoryList(authorId: String, storyIdList: List<String>) {
        fun getCacheFields(
            author: AuthorEntity,
            storyIdList: List<String>,
        ): AuthorEntity = author.copy(
            storyIdList = storyIdList,
        )

        transactionExecutor.execute {
            val author = authorDao.getAuthorEntityById(authorId) ?: return@execute
            val updatedAuthor = getCacheFields(author, storyIdList)
            authorDao.update(updatedAuthor)
        }
    }
}
