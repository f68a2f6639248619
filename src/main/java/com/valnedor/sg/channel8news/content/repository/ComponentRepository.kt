package com.valnedor.sg.channel8news.content.repository

import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.dao.AdDisplayDao
import com.valnedor.sg.channel8news.content.database.dao.BundleDao
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao
import com.valnedor.sg.channel8news.content.database.dao.CiaDataObjectDao
import com.valnedor.sg.channel8news.content.database.dao.CiaObjectDataItemCIAJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentAdDisplayJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentBundleJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentCiaObjectDataJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentHotTopicJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentLiveStreamJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentMastheadJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentStoryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao
import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao
import com.valnedor.sg.channel8news.content.database.dao.HotTopicArticleDao
import com.valnedor.sg.channel8news.content.database.dao.HotTopicDao
import com.valnedor.sg.channel8news.content.database.dao.ItemCIADao
import com.valnedor.sg.channel8news.content.database.dao.LandingPageComponentJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.LandingPageDao
import com.valnedor.sg.channel8news.content.database.dao.LiveStreamDao
import com.valnedor.sg.channel8news.content.database.dao.MastheadDao
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.TopicDao
import com.valnedor.sg.channel8news.content.database.dao.insertOrUpdate
import com.valnedor.sg.channel8news.content.database.entities.CiaObjectDataItemCIAJunction
import com.valnedor.sg.channel8news.content.database.entities.ComponentAdDisplayJunction
import com.valnedor.sg.channel8news.content.database.entities.ComponentBundleJunction
import com.valnedor.sg.channel8news.content.database.entities.ComponentCiaObjectDataJunction
import com.valnedor.sg.channel8news.content.database.entities.ComponentHotTopicJunction
import com.valnedor.sg.channel8news.content.database.entities.ComponentLiveStreamJunction
import com.valnedor.sg.channel8news.content.database.entities.ComponentMastheadJunction
import com.valnedor.sg.channel8news.content.database.entities.ComponentStoryJunction
import com.valnedor.sg.channel8news.content.database.entities.ComponentWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralCategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralTopicEntity
import com.valnedor.sg.channel8news.content.database.entities.LandingPageComponentJunction
import com.valnedor.sg.channel8news.content.database.entities.LandingPageWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.MenuEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toAdDisplayEntity
import com.valnedor.sg.channel8news.content.mapper.toBundleEntity
import com.valnedor.sg.channel8news.content.mapper.toCiaDataObjectEntity
import com.valnedor.sg.channel8news.content.mapper.toComponentEntity
import com.valnedor.sg.channel8news.content.mapper.toCategoryEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroMediaEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroVideoEntity
import com.valnedor.sg.channel8news.content.mapper.toHotTopicArticleEntity
import com.valnedor.sg.channel8news.content.mapper.toHotTopicEntity
import com.valnedor.sg.channel8news.content.mapper.toLiveStreamEntity
import com.valnedor.sg.channel8news.content.mapper.toMastheadEntity
import com.valnedor.sg.channel8news.content.mapper.toStoryEntity
import com.valnedor.sg.channel8news.content.mapper.toTopicEntity
import com.valnedor.sg.channel8news.content.model.enumclass.ComponentType
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.CIADataService
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.content.network.response.LandingResponse
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.security.NativeConstant
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils

/**
 * Base of the landing-page repositories: maps a landing response to components, fetches each
 * component's details and stores the page with its components in one transaction.
 */
open class ComponentRepository(
    private val homeService: HomeService,
    private val storyDao: StoryDao,
    private val componentDao: ComponentDao,
    private val componentStoryJunctionDao: ComponentStoryJunctionDao,
    private val componentHotTopicJunctionDao: ComponentHotTopicJunctionDao,
    private val landingPageDao: LandingPageDao,
    private val landingPageComponentJunctionDao: LandingPageComponentJunctionDao,
    heroMediaDao: HeroMediaDao,
    storyHeroMediaJunctionDao: StoryHeroMediaJunctionDao,
    private val hotTopicDao: HotTopicDao,
    categoryDao: CategoryDao,
    topicDao: TopicDao,
    storyCategoryJunctionDao: StoryCategoryJunctionDao,
    storyTopicJunctionDao: StoryTopicJunctionDao,
    private val transactionExecutor: RoomTransactionExecutor,
    heroGalleryDao: HeroGalleryDao,
    storyHeroGalleryJunctionDao: StoryHeroGalleryJunctionDao,
    heroVideoDao: HeroVideoDao,
    storyHeroVideoJunctionDao: StoryHeroVideoJunctionDao,
    private val liveStreamDao: LiveStreamDao,
    private val componentLiveStreamJunctionDao: ComponentLiveStreamJunctionDao,
    private val mastheadDao: MastheadDao,
    private val componentMastheadJunctionDao: ComponentMastheadJunctionDao,
    private val adDisplayDao: AdDisplayDao,
    private val componentAdDisplayJunctionDao: ComponentAdDisplayJunctionDao,
    private val bundleDao: BundleDao,
    private val componentBundleJunctionDao: ComponentBundleJunctionDao,
    private val ciaDataObjectDao: CiaDataObjectDao,
    private val componentCiaObjectDataJunctionDao: ComponentCiaObjectDataJunctionDao,
    private val ciaDataService: CIADataService,
    private val itemCIADao: ItemCIADao,
    private val ciaObjectDataItemCIAJunctionDao: CiaObjectDataItemCIAJunctionDao,
    private val gson: Gson,
    private val hotTopicArticleDao: HotTopicArticleDao,
) : BaseRepository(
    categoryDao = categoryDao,
    topicDao = topicDao,
    heroMediaDao = heroMediaDao,
    heroVideoDao = heroVideoDao,
    heroGalleryDao = heroGalleryDao,
    storyCategoryJunctionDao = storyCategoryJunctionDao,
    storyTopicJunctionDao = storyTopicJunctionDao,
    storyHeroMediaJunctionDao = storyHeroMediaJunctionDao,
    storyHeroVideoJunctionDao = storyHeroVideoJunctionDao,
    storyHeroGalleryJunctionDao = storyHeroGalleryJunctionDao,
) {

    /**
     * Components in layout order, owned by the menu's page (or the response's own uuid). Live
     * streams and ads come with the layout, so they are filled here; other details are fetched
     * later by [fetchComponentDetails].
     */
    fun toComponentWithDetailsEntity(response: LandingResponse, menuEntity: MenuEntity? = null): List<ComponentWithDetailsEntity> {
        val landingId = menuEntity?.uuid ?: response.uuid ?: ""
        return response.layout.orEmpty().flatMap { it.layoutSection.components }.map { component ->
            ComponentWithDetailsEntity(
                componentEntity = component.toComponentEntity(landingId),
                liveStream = component.liveStreamData
                    ?.takeIf { component.type == ComponentType.LIVE_STREAM_BLOCK }?.toLiveStreamEntity(),
                adDisplay = if (component.type == ComponentType.AD_DISPLAY) component.toAdDisplayEntity() else null
            )
        }
    }

    /** Fetches what a component shows; any failure is returned as Resource.Error. */
    suspend fun fetchComponentDetails(component: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        val entity = component.componentEntity
        return try {
            Resource.Success(
                when (entity.type) {
                    ComponentType.LIVE_STREAM_BLOCK, ComponentType.AD_DISPLAY, ComponentType.PARAGRAPH_CONTENT,
                    ComponentType.TTS_PLAYLIST, "microsite_tabs" -> component

                    ComponentType.MASTHEAD_IMAGE -> {
                        val masthead = homeService.getMastheadComponent(entity.uuid, entity.viewMode).result
                        component.copy(masthead = masthead?.toMastheadEntity(), bundles = masthead?.toBundleEntity(gson).orEmpty())
                    }

                    ComponentType.HOT_TOPIC -> {
                        val menuName = homeService.getHotTopicComponent(entity.uuid, entity.viewMode).result?.menuOptions
                        val topics = menuName?.let { homeService.getHotTopicMenu(it) }.orEmpty()
                        component.copy(
                            componentEntity = entity.copy(hotTopicIdList = topics.map { it.uuid }),
                            hotTopics = topics.map { it.toHotTopicEntity() }
                        ).apply {
                            hotTopicArticles = topics.flatMap { topic ->
                                topic.articleList.orEmpty().map { it.toHotTopicArticleEntity(topic.uuid) }
                            }
                        }
                    }

                    ComponentType.CIA_WIDGET -> {
                        val widgetId = entity.mobileWidgetId ?: return Resource.Success(component)
                        val body = hashMapOf<String, Any>(
                            "id" to widgetId,
                            "context" to hashMapOf<String, Any>("meid" to SharedPreferenceUtils.getString("uid"), "site" to "8world")
                        )
                        val cia = ciaDataService.getCIAListing(NativeConstant.ciaPodcastToken, body)
                        component.copy(ciaDataObjectWithItemCIA = cia.toCiaDataObjectEntity(entity.label))
                    }

                    else -> {
                        val viewMode = entity.viewMode
                        if (viewMode.isNullOrBlank()) return Resource.Success(component)
                        val details = homeService.getComponent(entity.uuid, viewMode).result
                        val stories = details?.data.orEmpty().map { it.toStoryWithDetails() }
                        component.copy(
                            componentEntity = entity.copy(
                                id = details?.id,
                                viewMoreTitle = details?.viewMoreTitle,
                                viewMoreUrl = details?.viewMoreUrl,
                                storyIdList = stories.map { it.storyEntity.id },
                                dataSource = details?.dataSource
                            ),
                            stories = stories
                        )
                    }
                }
            )
        } catch (exception: Throwable) {
            Resource.Error(error = exception, data = null)
        }
    }

    /** Replaces the page, its component list and each component's links in one transaction. */
    suspend fun insertComponentWithDetails(landingPage: LandingPageWithDetailsEntity) {
        transactionExecutor.execute {
            val components = landingPage.components.orEmpty()
            landingPage.landingPageEntity?.let { page ->
                landingPageDao.insertOrUpdate(page)
                landingPageComponentJunctionDao.deleteLandingPageComponents(page.uuid)
                landingPageComponentJunctionDao.insertOrUpdate(components.map {
                    LandingPageComponentJunction(page.uuid, it.componentEntity.uuid)
                })
            }
            components.forEach { insertComponent(it) }
        }
    }

    private suspend fun insertComponent(component: ComponentWithDetailsEntity) {
        val uuid = component.componentEntity.uuid
        componentDao.insertOrUpdate(component.componentEntity)

        componentStoryJunctionDao.deleteByComponent(uuid)
        component.stories.forEach { insertStory(it) }
        componentStoryJunctionDao.insertOrUpdate(component.stories.map { ComponentStoryJunction(uuid, it.storyEntity.id) })

        componentHotTopicJunctionDao.deleteByComponent(uuid)
        hotTopicDao.insertOrUpdate(component.hotTopics)
        componentHotTopicJunctionDao.insertOrUpdate(component.hotTopics.map { ComponentHotTopicJunction(uuid, it.uuid) })
        hotTopicArticleDao.insertOrUpdate(component.hotTopicArticles)

        componentLiveStreamJunctionDao.deleteByComponent(uuid)
        component.liveStream?.let {
            liveStreamDao.insertOrUpdate(it)
            componentLiveStreamJunctionDao.insertOrUpdate(ComponentLiveStreamJunction(uuid, it.mid.toString()))
        }

        componentMastheadJunctionDao.deleteByComponent(uuid)
        component.masthead?.let {
            mastheadDao.insertOrUpdate(it)
            componentMastheadJunctionDao.insertOrUpdate(ComponentMastheadJunction(uuid, it.id))
        }

        componentAdDisplayJunctionDao.deleteByComponent(uuid)
        component.adDisplay?.let {
            adDisplayDao.insertOrUpdate(it)
            componentAdDisplayJunctionDao.insertOrUpdate(ComponentAdDisplayJunction(uuid, it.id))
        }

        componentBundleJunctionDao.deleteByComponent(uuid)
        bundleDao.insertOrUpdate(component.bundles)
        componentBundleJunctionDao.insertOrUpdate(component.bundles.map { ComponentBundleJunction(uuid, it.uuid) })

        componentCiaObjectDataJunctionDao.deleteByComponent(uuid)
        component.ciaDataObjectWithItemCIA?.let { cia ->
            val ciaId = cia.ciaDataObjectEntity.id
            ciaDataObjectDao.insertOrUpdate(cia.ciaDataObjectEntity)
            componentCiaObjectDataJunctionDao.insertOrUpdate(ComponentCiaObjectDataJunction(uuid, ciaId))
            ciaObjectDataItemCIAJunctionDao.deleteByCiaObjectData(ciaId)
            itemCIADao.insertOrUpdate(cia.ciaItems)
            ciaObjectDataItemCIAJunctionDao.insertOrUpdate(cia.ciaItems.map { CiaObjectDataItemCIAJunction(ciaId, it.id) })
        }
    }

    private suspend fun insertStory(story: StoryWithDetailsEntity) {
        val storyId = story.storyEntity.id
        storyDao.insertOrUpdate(story.storyEntity)
        insertStoryCategory(storyId, story.categoryEntities.map {
            GeneralCategoryEntity(it.id, it.url, it.name, it.nameEnglish, it.screenMode)
        })
        insertStoryTopic(storyId, story.topicEntities.map { GeneralTopicEntity(it.id, it.url, it.name, it.nameEnglish) })
        insertStoryHeroMedia(storyId, story.heroMediaEntity)
        insertStoryHeroVideo(storyId, story.heroVideoEntity)
    }

    private fun StoryResponse.toStoryWithDetails() = StoryWithDetailsEntity(
        storyEntity = toStoryEntity(),
        categoryEntities = categories.orEmpty().map { it.toCategoryEntity() },
        topicEntities = topics.orEmpty().map { it.toTopicEntity() },
        heroMediaEntity = mediaResponse?.toHeroMediaEntity(),
        heroVideoEntity = mediaVideo?.toHeroVideoEntity()
    )
}
