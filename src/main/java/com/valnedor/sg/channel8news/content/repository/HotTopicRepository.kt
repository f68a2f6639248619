/*
 * Fetches a landing page by its numeric id from the home service, turns its layout sections into
 * component entities, fetches each component's details concurrently and stores the page with the
 * components that succeeded, using the detail-fetch and insert logic inherited from
 * ComponentRepository. Reading goes the other way: the stored page row, keyed by the id as a
 * string, is observed as a flow. Its components are sorted into the order of the page's saved
 * component uuid list, hot-topic components get their articles from the DAO, and each is mapped to
 * a UI component. The title, url and uuid of the most recently fetched page are published with its
 * id through a StateFlow. The read flows emit nothing until a fetch has stored a row for that id,
 * because null rows are filtered out.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.HomeMenu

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
import com.valnedor.sg.channel8news.content.database.entities.ComponentWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.HotTopicArticleEntity
import com.valnedor.sg.channel8news.content.database.entities.LandingPageWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toComponent
import com.valnedor.sg.channel8news.content.mapper.toComponentEntity
import com.valnedor.sg.channel8news.content.mapper.toLandingPageEntity
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.CIADataService
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.MLog

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every DAO and service is handed to ComponentRepository; homeService, landingPageDao, appManager
 * and hotTopicArticleDao are also kept here for this class's own fetch and read paths.
 */
@Singleton
class HotTopicRepository @Inject constructor(
    private val homeService: HomeService,
    storyDao: StoryDao,
    componentDao: ComponentDao,
    componentStoryJunctionDao: ComponentStoryJunctionDao,
    componentHotTopicJunctionDao: ComponentHotTopicJunctionDao,
    private val landingPageDao: LandingPageDao,
    landingPageComponentJunctionDao: LandingPageComponentJunctionDao,
    heroMediaDao: HeroMediaDao,
    storyHeroMediaJunctionDao: StoryHeroMediaJunctionDao,
    hotTopicDao: HotTopicDao,
    categoryDao: CategoryDao,
    topicDao: TopicDao,
    storyCategoryJunctionDao: StoryCategoryJunctionDao,
    storyTopicJunctionDao: StoryTopicJunctionDao,
    transactionExecutor: RoomTransactionExecutor,
    heroGalleryDao: HeroGalleryDao,
    storyHeroGalleryJunctionDao: StoryHeroGalleryJunctionDao,
    heroVideoDao: HeroVideoDao,
    storyHeroVideoJunctionDao: StoryHeroVideoJunctionDao,
    liveStreamDao: LiveStreamDao,
    componentLiveStreamJunctionDao: ComponentLiveStreamJunctionDao,
    mastheadDao: MastheadDao,
    componentMastheadJunctionDao: ComponentMastheadJunctionDao,
    adDisplayDao: AdDisplayDao,
    componentAdDisplayJunctionDao: ComponentAdDisplayJunctionDao,
    bundleDao: BundleDao,
    componentBundleJunctionDao: ComponentBundleJunctionDao,
    ciaDataObjectDao: CiaDataObjectDao,
    componentCiaObjectDataJunctionDao: ComponentCiaObjectDataJunctionDao,
    ciaDataService: CIADataService,
    itemCIADao: ItemCIADao,
    ciaObjectDataItemCIAJunctionDao: CiaObjectDataItemCIAJunctionDao,
    gson: Gson,
    private val appManager: AppManager,
    private val hotTopicArticleDao: HotTopicArticleDao
) : ComponentRepository(
    homeService = homeService,
    storyDao = storyDao,
    componentDao = componentDao,
    componentStoryJunctionDao = componentStoryJunctionDao,
    componentHotTopicJunctionDao = componentHotTopicJunctionDao,
    landingPageDao = landingPageDao,
    landingPageComponentJunctionDao = landingPageComponentJunctionDao,
    heroMediaDao = heroMediaDao,
    storyHeroMediaJunctionDao = storyHeroMediaJunctionDao,
    hotTopicDao = hotTopicDao,
    categoryDao = categoryDao,
    topicDao = topicDao,
    storyCategoryJunctionDao = storyCategoryJunctionDao,
    storyTopicJunctionDao = storyTopicJunctionDao,
    transactionExecutor = transactionExecutor,
    heroGalleryDao = heroGalleryDao,
    storyHeroGalleryJunctionDao = storyHeroGalleryJunctionDao,
    heroVideoDao = heroVideoDao,
    storyHeroVideoJunctionDao = storyHeroVideoJunctionDao,
    liveStreamDao = liveStreamDao,
    componentLiveStreamJunctionDao = componentLiveStreamJunctionDao,
    mastheadDao = mastheadDao,
    componentMastheadJunctionDao = componentMastheadJunctionDao,
    adDisplayDao = adDisplayDao,
    componentAdDisplayJunctionDao = componentAdDisplayJunctionDao,
    bundleDao = bundleDao,
    componentBundleJunctionDao = componentBundleJunctionDao,
    ciaDataObjectDao = ciaDataObjectDao,
    componentCiaObjectDataJunctionDao = componentCiaObjectDataJunctionDao,
    ciaDataService = ciaDataService,
    itemCIADao = itemCIADao,
    ciaObjectDataItemCIAJunctionDao = ciaObjectDataItemCIAJunctionDao,
    gson = gson,
    hotTopicArticleDao = hotTopicArticleDao
) {
    // Holds (title, url, uuid) of the latest fetched landing page plus the id it was requested
    // with. It is null until a first request returns, and each later request overwrites it, even
    // when the response has no result, in which case all three are null.
    private val _uuidWithLandingId = MutableStateFlow<Pair<Triple<String?, String?, String?>, Int>?>(null)
    val uuidWithLandingId: StateFlow<Pair<Triple<String?, String?, String?>, Int>?> = _uuidWithLandingId

    // Performs only the network and mapping step and writes nothing to the database. Any throwable
    // from the service call or the mapping becomes Resource.Error with no data, which the caller
    // reads as missing data.
    private suspend fun loadLandingPageByIdComponents(specialReportId: Int): Resource<LandingPageWithDetailsEntity> {
        return try {
            val response = homeService.getLandingPage(specialReportId)
            val landing = response.result
            // Set before the components are built, so observers get the page identity even if the
            // mapping below then throws.
            _uuidWithLandingId.value = Triple(landing?.title, landing?.url, landing?.uuid) to specialReportId
            // Layout sections without components are dropped, and the rest are flattened in layout
            // order, so sections holding 2 and 3 components give 5 entities. A missing result or
            // layout gives an empty list.
            val components = landing
                ?.layout
                ?.mapNotNull {
                    it.layoutSection.components
                }
                ?.flatten()
                ?.map {
                    // Each component entity is tied to the page's uuid, with an empty string used
                    // when the page has none.
                    it.toComponentEntity(landing.uuid ?: "")
                }
                ?.map {
                    ComponentWithDetailsEntity(it)
                }
                ?: emptyList()
            // The uuid list keeps the network order, and both read functions later sort stored
            // components by it. This entity is null when the response had no result.
            val landingPageEntity = landing?.toLandingPageEntity(specialReportId.toString(), components.map { it.componentEntity.uuid })
            Resource.Success(
                LandingPageWithDetailsEntity(
                    landingPageEntity,
                    components
                )
            )
        } catch (e: Throwable) {
            MLog.e("LandingRepo", "$specialReportId\nloadLandingComponentsForSpecialReport \n $e")
            Resource.Error(e, null)
        }
    }

    // Suspends until every component detail fetch has finished and any insert is done, so callers
    // can rely on the database being updated when it returns.
    suspend fun fetchLandingPageBySpecialReportId(specialReportId: Int) {
        return coroutineScope {
            // When the page load fails, the scope is cancelled and the function stops without
            // touching the database.
            val landingPage = loadLandingPageByIdComponents(specialReportId).availableData ?: run {
                cancel()
                return@coroutineScope
            }
            // One async per component runs concurrently in this scope, and awaitAll returns the
            // results in the same order as the components.
            val componentWithDetailsList = landingPage.components?.map { component ->
                async {
                    fetchComponentDetails(component)
                }
            }?.awaitAll()
            // Collects the errors of failed detail fetches; null when the page had no component
            // list.
            val errorFetches = componentWithDetailsList
                ?.filterIsInstance<Resource.Error<ComponentWithDetailsEntity>>()
                ?.map { it.error }
            val allSucceed = errorFetches.isNullOrEmpty()
            if (!allSucceed) {
                MLog.e("LandingRepo", "fetchLandingForSpecialReportId \n $errorFetches")
            }
            // Inserts only when at least one component succeeded. For example, 5 components with 2
            // errors store the page with the 3 successes. If every fetch fails, or the list is
            // empty or null, the sizes match and nothing is written, so any previously stored page
            // is left as it was.
            if (errorFetches?.size != componentWithDetailsList?.size) {
                insertComponentWithDetails(
                    landingPage.copy(
                        components = componentWithDetailsList
                            ?.filterIsInstance<Resource.Success<ComponentWithDetailsEntity>>()
                            ?.mapNotNull { it.availableData }
                    )
                )
            }
        }
    }

    // Emits null when the stored row has no components, otherwise the mapped list. The type
    // parameter is not read in the body.
    fun getComponentsByLandingPageId(
        id: Int,
        type: Int,
        screenMode: String,
        numberItemPerAds: Int
    ) = landingPageDao.getLandingPageByUUId(id.toString()).filterNotNull().map { entity ->
        if (entity.components == null) return@map null

        var hasDynamicListing = false

        // Sorts by each component's position in the saved uuid list. With the list [a, b, c] and
        // stored components c and a, the result is a, c. A uuid missing from the list gets index
        // -1 and sorts first. If the list is null, every key is null and the stable sort keeps the
        // stored order.
        entity.components?.sortedBy { component ->
            entity.landingPageEntity?.componentUuidList?.indexOf(component.componentEntity.uuid)
        }?.map { componentWithDetailsEntity ->
            if (componentWithDetailsEntity.componentEntity.type == "dynamic_listing" && !hasDynamicListing) {
                hasDynamicListing = true
            }
            val hotTopicArticles = arrayListOf<HotTopicArticleEntity>()
            // Only the first hot-topic id is used to load articles; other component types, or an
            // empty id list, pass an empty list.
            if (componentWithDetailsEntity.componentEntity.type == "hot_topic_news_entertainment") {
                componentWithDetailsEntity.componentEntity.hotTopicIdList?.firstOrNull()
                    ?.let {
                        hotTopicArticles.addAll(hotTopicArticleDao.getHotTopicArticles(it))
                    }
            }
            // Passes false as the first-dynamic flag, so no component in this listing is marked
            // that way.
            componentWithDetailsEntity.toComponent(
                false,
                HomeMenu(screenMode = screenMode),
                numberItemPerAds,
                componentWithDetailsEntity.componentEntity.viewMode,
                appManager.textSize,
                hotTopicArticles = hotTopicArticles
            )
        }
    }

    // Runs the same pipeline as getComponentsByLandingPageId, except that it flags the first
    // dynamic listing.
    fun getComponentsByLandingPageIdForCaDetail(
        id: Int,
        screenMode: String,
        numberItemPerAds: Int
    ) = landingPageDao.getLandingPageByUUId(id.toString()).filterNotNull().map { entity ->
        if (entity.components == null) return@map null

        var hasDynamicListing = false

        entity.components?.sortedBy { component ->
            entity.landingPageEntity?.componentUuidList?.indexOf(component.componentEntity.uuid)
        }?.map { componentWithDetailsEntity ->
            val isMoreList = (componentWithDetailsEntity.componentEntity.type == "dynamic_listing"
                    && !hasDynamicListing && entity.components!!.size>1)
            // Once set, later dynamic listings fail the check above, so at most one component per
            // emission is flagged.
            if (isMoreList) {
                hasDynamicListing = true
            }
            val hotTopicArticles = arrayListOf<HotTopicArticleEntity>()
            // Hot-topic components load articles for their first hot-topic id only; every other
            // type gets an empty list.
            when (componentWithDetailsEntity.componentEntity.type) {
                "hot_topic_news_entertainment" -> {
                    componentWithDetailsEntity.componentEntity.hotTopicIdList?.firstOrNull()
                        ?.let {
                            hotTopicArticles.addAll(hotTopicArticleDao.getHotTopicArticles(it))
                        }
                }
            }
            // The flag computed above reaches the mapper as isFirstDynamic, and text size is read
            // from appManager on each emission.
            componentWithDetailsEntity.toComponent(
                isFirstDynamic = isMoreList,
                menu = HomeMenu(screenMode = screenMode),
                numberItemPerAds = numberItemPerAds,
                viewMode = componentWithDetailsEntity.componentEntity.viewMode,
                textSize = appManager.textSize,
                hotTopicArticles = hotTopicArticles
            )
        }
    }
}
