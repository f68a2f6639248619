/*
 * Loads the home menu, landing pages, component details, TTS playlists and a livestream banner
 * from HomeService and PathTranslationService, and stores them through Room DAOs. fetchLanding
 * refreshes the menu table first. loadLandingPerPage then reads a stored menu row and passes it to
 * fetchLandingPerPage, which downloads the page, fetches every component's details concurrently
 * and stores the components that succeeded. UI reads go through DAO flows such as getHomeMenuList
 * and getComponentsByLandingPage. The livestream banner id is held in one MutableStateFlow, filled
 * by path translation and read by liveStreamBannerDetails. Network calls return Resource.Success
 * or Resource.Error instead of throwing.
 */
package com.valnedor.sg.channel8news.content.repository

import androidx.annotation.VisibleForTesting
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
import com.valnedor.sg.channel8news.content.database.dao.MenuDao
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.TopicDao
import com.valnedor.sg.channel8news.content.database.dao.TtsPlaylistDao
import com.valnedor.sg.channel8news.content.database.entities.ComponentWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.HotTopicArticleEntity
import com.valnedor.sg.channel8news.content.database.entities.LandingPageWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.LiveStreamEntity
import com.valnedor.sg.channel8news.content.database.entities.MenuEntity
import com.valnedor.sg.channel8news.content.database.entities.TtsPlaylistEntity
import com.valnedor.sg.channel8news.content.mapper.toHomeMenu
import com.valnedor.sg.channel8news.content.mapper.toLandingPageEntity
import com.valnedor.sg.channel8news.content.mapper.toMenuEntity
import com.valnedor.sg.channel8news.content.mapper.toTtsPlaylistEntity
import com.valnedor.sg.channel8news.content.model.AppVersion
import com.valnedor.sg.channel8news.content.model.Component
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.WebViewHandler
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.CIADataService
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.content.network.PathTranslationService
import com.valnedor.sg.channel8news.content.network.response.ComponentHeaderResponse
import com.valnedor.sg.channel8news.content.network.response.ComponentMicrositeTabResponse
import com.valnedor.sg.channel8news.content.network.response.LandingResponse
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.isEnabled

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class LandingRepository @Inject constructor(
    private val homeService: HomeService,
    private val menuDao: MenuDao,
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
    liveStreamDao: LiveStreamDao,
    componentLiveStreamJunctionDao: ComponentLiveStreamJunctionDao,
    private val transactionExecutor: RoomTransactionExecutor,
    heroGalleryDao: HeroGalleryDao,
    storyHeroGalleryJunctionDao: StoryHeroGalleryJunctionDao,
    heroVideoDao: HeroVideoDao,
    storyHeroVideoJunctionDao: StoryHeroVideoJunctionDao,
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
    private val ttsPlayListDao: TtsPlaylistDao,
    ciaObjectDataItemCIAJunctionDao: CiaObjectDataItemCIAJunctionDao,
    gson: Gson,
    private val pathTranslationService: PathTranslationService,
    internal val appManager: AppManager,
    private val hotTopicArticleDao: HotTopicArticleDao,
) : ComponentRepository(
    homeService,
    storyDao,
    componentDao,
    componentStoryJunctionDao,
    componentHotTopicJunctionDao,
    landingPageDao,
    landingPageComponentJunctionDao,
    heroMediaDao,
    storyHeroMediaJunctionDao,
    hotTopicDao,
    categoryDao,
    topicDao,
    storyCategoryJunctionDao,
    storyTopicJunctionDao,
    transactionExecutor,
    heroGalleryDao,
    storyHeroGalleryJunctionDao,
    heroVideoDao,
    storyHeroVideoJunctionDao,
    liveStreamDao,
    componentLiveStreamJunctionDao,
    mastheadDao,
    componentMastheadJunctionDao,
    adDisplayDao,
    componentAdDisplayJunctionDao,
    bundleDao,
    componentBundleJunctionDao,
    ciaDataObjectDao,
    componentCiaObjectDataJunctionDao,
    ciaDataService,
    itemCIADao,
    ciaObjectDataItemCIAJunctionDao,
    gson,
    hotTopicArticleDao
) {

    // Any Throwable from the service becomes Resource.Error, so callers check the Resource type
    // instead of catching.
    suspend fun fetchAppInfo() : Resource<AppVersion> {

        return try {
            val resultResponse = homeService.getAppInfo()
            Resource.Success(data = resultResponse)
        } catch (exception: Throwable) {
            Resource.Error(error = exception)
        }
    }

    // On Error only a debug log is written and the stored menu rows stay as they were. The
    // transaction keeps the delete and the insert together, so a menu flow sees either the old
    // rows or the new ones.
    suspend fun fetchLanding() = coroutineScope {
        val homeMenuResources = loadHomeMenuList()
        when (homeMenuResources) {
            is Resource.Success -> {
                // Existing menu items are deleted before the new rows are inserted. A Success
                // carrying null data writes nothing.
                transactionExecutor.execute {
                    homeMenuResources.data?.let { menuEntities ->
                        menuDao.deleteAll()
                        menuDao.insert(menuEntities)
                    }
                }
            }

            is Resource.Error -> {
                MLog.d("LandingRepo", "fetchLanding \n ${homeMenuResources.error.message}")
            }

            else -> Unit
        }
    }

    // The DAO flow is obtained when this is called, but it is only collected once the returned
    // flow is collected. filterNotNull means nothing is emitted until a landing page row with
    // menu.uuid exists, for example after fetchLandingPerPage has stored it.
    fun getComponentsByLandingPage(menu: HomeMenu, numberItemPerAds: Int) : Flow<List<Component>?> {

        val landingPage = landingPageDao.getLandingPageByUUId(menu.uuid)
        return flow {
            landingPage.filterNotNull().collect(ComponentsMapCollector(this, menu, numberItemPerAds, this@LandingRepository))
        }
    }

    // The components of all layout sections are flattened into one ordered list. Example:
    // [paragraph_content A, list B, microsite_tabs C, microsite_tabs D] gives a header fetched for
    // A and a tab fetched for C, and D is ignored. A header is only requested when the very first
    // component is paragraph_content, and a missing uuid leaves that half of the pair null.
    suspend fun getLandingPageAndComponents(id: Int) : Pair<ComponentHeaderResponse?, ComponentMicrositeTabResponse?> {

        return try {
            val microSite = homeService.getLandingPage(id).result
            val components = microSite?.layout?.mapNotNull {
                    it.layoutSection.components }?.flatten() ?: listOf()
            // This returns from the whole function with no further service calls.
            if(components.isEmpty()) return Pair(null, null)

            val header = components.firstOrNull()?.let { firstComponent ->
                when (firstComponent.type) {
                    "paragraph_content" -> {
                        firstComponent.uuid?.let { uuid ->
                            homeService.getHeaderComponent(uuid, viewMode = firstComponent.viewMode).result
                        }
                    }
                    else -> null
                }
            }
            val tab = components.filter {
                it.type == "microsite_tabs"
            }.let {
                it.firstOrNull()?.let { tabComponent ->
                    tabComponent.uuid?.let { uuid ->
                        homeService.getMicroSiteTabComponent(uuid, viewMode = tabComponent.viewMode).result
                    }
                }
            }

            Pair(header, tab)
        } catch (exeption: Exception) {
            MLog.e("fetchedComponets", "ex\n$exeption")
            exeption.printStackTrace()
            // A failure gives the same (null, null) as a page with no components, so callers
            // cannot tell the two apart.
            Pair(null, null)
        }
    }

    // A null response gives Success with null data, which fetchLanding treats as "write nothing"
    // rather than as an error.
    @VisibleForTesting
    internal suspend fun loadHomeMenuList() : Resource<List<MenuEntity>?> {

        return try {
            val resultResponse = homeService.getMenuList("mobile-menu")
            Resource.Success(data = resultResponse?.map { it.toMenuEntity() })
        } catch (exception: Throwable) {
            Resource.Error(error = exception, data = null)
        }
    }

    companion object {
        /**
         * This is the path that getPathTranslation resolves into the banner id.
         */
        private const val LIVESTREAM_PATH = "mobile-livestream"
    }

    // Starts as null, meaning "not resolved yet". Only getPathTranslation and the test setter
    // write it.
    private val _liveStreamBannerId = MutableStateFlow<String?>(null)
    val liveStreamBannerId: StateFlow<String?> = _liveStreamBannerId

    @VisibleForTesting
    internal fun setLiveStreamBannerIdForTest(id : String) {
        _liveStreamBannerId.value = id
    }

    // Each read of this property builds a new cold flow. If the id is already known, it emits one
    // lookup and completes. Otherwise it runs path translation once and then collects the
    // StateFlow without ever completing, skipping nulls. Because a StateFlow skips equal values,
    // each new id triggers one lookup. If translation fails, the id stays null and the flow waits
    // without emitting.
    val liveStreamBannerDetails : Flow<LiveStreamEntity?>
        get() = flow {
            val bannerId = liveStreamBannerId.value
            if(bannerId != null) {
                emit(getLiveStreamDetails(bannerId))
            }
            else {
                getPathTranslation()
                liveStreamBannerId.collect { id ->
                    id ?: return@collect

                    emit(getLiveStreamDetails(id))
                }
            }
        }

    @VisibleForTesting
    internal suspend fun getLiveStreamDetails(id: String): LiveStreamEntity? {

        return runCatching {
            val liveStreamDetails = homeService.getLandingPage(id).result?.let { componentResponse ->
                val components = toComponentWithDetailsEntity(componentResponse)
                components.firstOrNull { it.liveStream != null }
            }

            liveStreamDetails?.liveStream
        }.getOrElse {
            it.printStackTrace()
            null
        }
    }

    // A null response or entity writes null into the id. An exception is only printed, so the
    // previous value is kept.
    private suspend fun getPathTranslation() {

        try {
            val response = pathTranslationService.getPathTranslation(LIVESTREAM_PATH)
            val uuid = response?.entity?.id
            _liveStreamBannerId.value = uuid
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }


   // When the response has a url, the handler is told whether the page's webView flag is enabled
   // before any entities are built. The landing page entity receives the component uuids in
   // response order, which is the order the components are later stored in. A null result still
   // gives Success, with both fields null.
   internal suspend fun loadLandingComponentsPerPage(menuEntity : MenuEntity, webViewHandler: WebViewHandler) : Resource<LandingPageWithDetailsEntity> {

      try {
        val resultResponse = homeService.getLandingPage(menuEntity.id).result

          resultResponse?.let { response ->
              response.url?.let { url ->
                  webViewHandler.onIsWebView(response.webView.isEnabled(), url)
              }
          }

        val components = resultResponse?.let { toComponentWithDetailsEntity(it, menuEntity) }
        val landingPage = resultResponse?.let { it.toLandingPageEntity(menuEntity, components?.map { component -> component.componentEntity.uuid } as ArrayList?) }
        return Resource.Success(data = LandingPageWithDetailsEntity(landingPageEntity = landingPage, components = components))
      } catch (exception : Throwable){
          return Resource.Error(error = exception, data = null)
      }

    }

    // The menu row is looked up by the HomeMenu's uuid on the IO dispatcher. This needs
    // fetchLanding to have stored the menu first; otherwise the row is null and
    // fetchLandingPerPage does nothing.
    suspend fun loadLandingPerPage(menu: HomeMenu, webViewHandler: WebViewHandler) = withContext(Dispatchers.IO){

        val menuEntity = menuDao.getMenuItemById(menu.uuid)

        fetchLandingPerPage(menuEntity, webViewHandler)
    }

    @VisibleForTesting
    internal suspend fun loadTtsPlaylist(source : String, categoryChinese : String) : Resource<List<TtsPlaylistEntity>?> {
        return try {
            val resultResponse = homeService.getTtsPlaylist(source)
            val entities = resultResponse?.toTtsPlaylistEntity(source, categoryChinese, source)
            Resource.Success(entities)
        } catch (throwable : Throwable) {
            Resource.Error(throwable, null)
        }
    }

    // Only calls the API; nothing is written to the database here. Success may carry a null
    // result.
    suspend fun fetchLandingPageByIdFromApi(id : Int) : Resource<LandingResponse?> {
        return try {
            val resultResponse = homeService.getLandingPage(id)
            Resource.Success(resultResponse.result)
        } catch (exception : Throwable) {
            Resource.Error(error = exception)
        }
    }


    // Each emission is the current list of home-enabled menu rows, mapped to HomeMenu and kept in
    // DAO order.
    fun getHomeMenuList(): Flow<Any?> {

        val menuItem = menuDao.getHomeEnabledMenuItems()

        return menuItem.map { menuEntities -> menuEntities.map { it.toHomeMenu() } }
    }

    suspend fun getHotTopicArticleList(uuid : String) : List<HotTopicArticleEntity> {

        return hotTopicArticleDao.getHotTopicArticles(uuid)
    }

    // Menus are deleted before the cast, and the insert result is null when the Success carries no
    // list.
    private suspend fun replaceMenus(menuListRes: Resource<List<MenuEntity>>): List<Long>? {
        menuDao.deleteAll()

        val menuList = (menuListRes as Resource.Success<List<MenuEntity>>).data
        return menuList?.let { menuDao.insert(it.map { menu -> menu }) }
    }

    // Only menus whose apiType is exactly "landing_page" are processed. A null menu or a null
    // apiType returns silently. Inside coroutineScope, an exception thrown by one async call
    // cancels its siblings and propagates to the caller. Failures returned as Resource.Error do
    // not cancel anything; they are collected below.
    suspend fun fetchLandingPerPage(
        menuEntity: MenuEntity?,
        webViewHandler: WebViewHandler
    ) {
        coroutineScope {
            if (menuEntity == null || (menuEntity.apiType ?: return@coroutineScope) != "landing_page")
                return@coroutineScope

            val landingPageRes = loadLandingComponentsPerPage(menuEntity, webViewHandler)
            // When loading the page gives no data, nothing is fetched or stored.
            val landingPage = landingPageRes.availableData?:return@coroutineScope

            // All component detail requests run concurrently, and awaitAll returns them in
            // component order.
            val asyncTest = landingPage.components?.map { compLinkEntity ->
                async {
                    fetchComponentDetails(compLinkEntity)
                }
            }
            val imageRes = asyncTest?.awaitAll()
            val errorMessages = imageRes?.filterIsInstance<Resource.Error<*>>()?.map { it.error }
            if(!errorMessages.isNullOrEmpty())
                MLog.e("LandingRepo", "fetchLandingPerPage \n $errorMessages")

            // Only store the page when at least one component loaded successfully
            if(errorMessages?.size!=imageRes?.size){

                // Example: with 5 components and 2 errors, the page is stored with the 3
                // successful components in their original order. With all 5 failing, or with an
                // empty or null component list, the two sizes are equal (0 == 0 or null == null),
                // so nothing is written and any previously stored page is kept.
                val filterIsInstance = imageRes?.filterIsInstance<Resource.Success<ComponentWithDetailsEntity>>()
                val renderedData = filterIsInstance?.mapNotNull { it.availableData }
                val finalLanding = landingPage.copy(components = renderedData)
                insertComponentWithDetails(finalLanding)
            }
        }
    }

    suspend fun fetchTtsPlayList(source: String, categoryChinese : String) {

        val result = loadTtsPlaylist(source, categoryChinese)

        when (result) {
            is Resource.Success -> {
                // Only rows for this source are deleted, so playlists of other sources are kept.
                // Because the delete runs before the null check, a Success with null data clears
                // this source and inserts nothing. This differs from fetchLanding, which writes
                // nothing in that case.
                transactionExecutor.execute {
                    ttsPlayListDao.deleteAllBySourceName(source)
                    result.data?.let { ttsPlaylistList -> ttsPlayListDao.insert(ArrayList(ttsPlaylistList)) }
                }
            }

            is Resource.Error -> {
                // On Error the stored playlist for this source is left unchanged.
                MLog.d("fetchTtsPlayList", "Error inserting  TTS playlist: ${result.error.message}")
            }

            else -> Unit
        }
    }
}
