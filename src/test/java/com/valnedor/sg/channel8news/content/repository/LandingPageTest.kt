/*
 * Exercises LandingRepository end to end under Robolectric. Each test puts JSON for API paths into
 * api, builds the repository through its generated factory on a database from DatabaseModule,
 * fetches, then reads the results back through the repository's flows or a DAO. Order matters:
 * fetchLanding stores the menu and getHomeMenuList reads it. loadLandingPerPage then stores that
 * menu's layout and components, and only after that can getComponentsByLandingPage return them.
 * The database and api are closed in tearDown after each test. The last test uses neither and only
 * compares two font-variant conversion paths.
 */
package com.valnedor.sg.channel8news.content.repository

import android.content.Context
import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.model.GEComponent
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.HorizontalNewsListComponent
import com.valnedor.sg.channel8news.content.model.LeaderBoardAdComponent
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.WebViewHandler
import com.valnedor.sg.channel8news.di.module.DatabaseModule as Db
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.GeModule
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.LeaderBoardAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The landing page through LandingRepository as its factory makes it, on Room and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LandingPageTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val api = ApiStandIn()
    private val db = Db.provideDatabase(context)
    /**
     * Every service given to the repository is made from this one Retrofit instance, which routes
     * its requests to the bodies given to api.put.
     */
    private val cms = api.cmsRetrofit()

    @After
    fun tearDown() {
        db.close()
        api.close()
    }

    /**
     * Hands every dependency the DI graph would inject straight to the generated newInstance by
     * position. A parameter added to or reordered in LandingRepository's constructor must be
     * mirrored here.
     */
    private fun landingRepository() = LandingRepository_Factory.newInstance(
        NetworkModule.provideHomeService(cms), Db.provideMenuDao(db), Db.provideStoryDao(db), Db.provideComponentDao(db),
        Db.provideComponentStoryJunctionDao(db), Db.provideComponentMenuJunctionDao(db), Db.provideLandingPageDao(db),
        Db.provideLandingPageComponentJunctionDao(db), Db.provideVideoHeroMediaDao(db), Db.provideStoryHeroMediaJunctionDao(db),
        Db.provideHotTopic(db), Db.provideCategoryDao(db), Db.provideTopicDao(db), Db.provideStoryCategoryJunctionDao(db),
        Db.provideStoryTopicJunctionDao(db), Db.provideLiveStreamJunctionDao(db), Db.provideComponentLiveStreamJunctionDao(db),
        Db.provideTransactionExecutor(db), Db.provideHeroGalleryDao(db), Db.provideStoryGalleryJunctionDao(db),
        Db.provideHeroVideoDao(db), Db.provideStoryHeroVideoJunctionDao(db), Db.provideMastheadDao(db),
        Db.provideComponentMastheadJunctionDao(db), Db.provideAdDisplayDao(db), Db.provideComponentAdDisplayJunctionDao(db),
        Db.provideBundleDao(db), Db.provideComponentBundleDao(db), Db.provideCiaDataObjectDao(db),
        Db.provideComponentCiaObjectDataJunctionDao(db), NetworkModule.provideCIADataService(cms), Db.provideItemCIADao(db),
        Db.provideTTSPlaylistDao(db), Db.provideCiaObjectDataItemCIAJunctionDao(db), NetworkModule.provideGson(),
        NetworkModule.providePathTranslationService(cms),
        AppManager(context.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE), Gson()), Db.provideHotTopicArticleDao(db)
    )

    /**
     * Smallest story JSON the tests need: story("101", "First") has uuid "u101", and every story
     * carries category tid 5.
     */
    private fun story(nid: String, title: String) =
        """{"nid":"$nid","uuid":"u$nid","title":"$title","categories":[{"tid":"5","name":"新闻"}]}"""

    @Test
    fun landingPageComponentsAreFetchedStoredAndReadBackInLayoutOrder() = runBlocking {
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":11}]""")
        // The layout lists the ad c2 before the listing c1, so the order asserted below follows
        // the layout, not uuid order.
        api.put("v1/landing/11", """{"result":{"uuid":"m1","title":"新闻","layout":[{"layout_section":{"layoutId":"a","component":[
            {"uuid":"c2","type":"ad_display","ads":[{"networkCode":"4654","adUnit1":"8worldnew_android","adUnit2":"lb1/news/na","device":"mobile_android"}]},
            {"uuid":"c1","label":"头条","label_display":"visible","type":"dynamic_listing","view_mode":"mobile_horizontal"}]}}]}}""")
        api.put("v1/component/c1", """{"result":{"uuid":"c1","data":[${story("101", "First")},${story("102", "Second")}]}}""")
        val repository = landingRepository()

        // Without this the menu list is empty and single() below fails.
        repository.fetchLanding()
        // The cast to List<HomeMenu> is unchecked, and single() also asserts that exactly one menu
        // is listed.
        @Suppress("UNCHECKED_CAST")
        val menu = (repository.getHomeMenuList().first() as List<HomeMenu>).single()
        // Stores this menu's layout and components; the handler ignores the web-view callback
        // because no assertion depends on it.
        repository.loadLandingPerPage(menu, object : WebViewHandler {
            override fun onIsWebView(isWebView: Boolean, url: String?) {}
        })
        // first() takes the stored snapshot as it is now; !! fails the test if nothing is stored
        // for the menu.
        val components = repository.getComponentsByLandingPage(menu, 10).first()!!

        // The leaderboard comes first, as in the layout; the listing keeps the API's story order.
        val (ad, listing) = components
        // The destructuring above needs at least two components and ignores any after them; the ad
        // component turns into exactly one landing row.
        val adRow = (ad as LeaderBoardAdComponent).toLandingItems(LandingItemAttribute(), TextSize.MEDIUM).single()
        // networkCode, adUnit1 and adUnit2 are joined behind slashes: 4654, 8worldnew_android and
        // lb1/news/na give the id asserted.
        assertEquals("/4654/8worldnew_android/lb1/news/na", (adRow as LeaderBoardAd).adContent.adUnitId)
        assertEquals(listOf("First", "Second"), (listing as HorizontalNewsListComponent).stories.map { it.title })
        assertEquals("头条", listing.label)
    }

    /**
     * Both fetches return uuid m1 with different titles. A list holding only the second title
     * shows the stored row was replaced, not duplicated.
     */
    @Test
    fun aRefetchedMenuReplacesTheStoredOne() = runBlocking {
        val menu = """[{"uuid":"m1","title":"TITLE","uri":"/mobile-news","weight":0,"enabled":true,"apiType":"landing_page","ID":11}]"""
        val repository = landingRepository()
        api.put("v1/menu/mobile-menu", menu.replace("TITLE", "新闻"))
        repository.fetchLanding()
        api.put("v1/menu/mobile-menu", menu.replace("TITLE", "即时"))
        repository.fetchLanding()

        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("即时"), (repository.getHomeMenuList().first() as List<HomeMenu>).map { it.title })
    }

    @Test
    fun onlyEnabledMenusAreListedAndDeleteUnusedKeepsAMenuWithItsLandingPage() = runBlocking {
        // m2 comes back disabled, so the menu list leaves it out.
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,"apiType":"landing_page","ID":11},
            {"uuid":"m2","title":"娱乐","uri":"/mobile-entertainment","weight":1,"enabled":false,"apiType":"landing_page","ID":12}]""")
        api.put("v1/landing/11", """{"result":{"uuid":"m1","title":"新闻","layout":[{"layout_section":{"layoutId":"a","component":[
            {"uuid":"c1","label":"头条","label_display":"visible","type":"dynamic_listing","view_mode":"mobile_horizontal"}]}}]}}""")
        api.put("v1/component/c1", """{"result":{"uuid":"c1","data":[${story("101", "First")}]}}""")
        val repository = landingRepository()
        repository.fetchLanding()

        @Suppress("UNCHECKED_CAST")
        val menus = repository.getHomeMenuList().first() as List<HomeMenu>
        assertEquals(listOf("m1"), menus.map { it.uuid })
        repository.loadLandingPerPage(menus.single(), object : WebViewHandler {
            override fun onIsWebView(isWebView: Boolean, url: String?) {}
        })

        // m1's landing page is stored under its uuid, so only m2 is unused.
        val menuDao = Db.provideMenuDao(db)
        // Runs the DAO calls on the IO dispatcher rather than on the test thread, which
        // Robolectric runs as the main thread.
        withContext(Dispatchers.IO) {
            menuDao.deleteUnused()
            assertEquals("m1", menuDao.getMenuItemById("m1")?.uuid)
            assertNull(menuDao.getMenuItemById("m2"))
        }
    }

    /**
     * Touches neither database nor api. Converting the component first and converting its landing
     * items afterwards must give the same traditional title.
     */
    @Test
    fun aGeModuleStoryTakesTheFontVariant() {
        val ge = GEComponent("g1", null, false, Story(id = "1", title = "简体中文"), null, null, null, TextSize.MEDIUM, "light")
        // The CA detail list converts components, the home list converts their landing items.
        val fromComponent = ge.applyFontVariant(FontVariant.TRADITIONAL).toLandingItems(LandingItemAttribute(), TextSize.MEDIUM)
        val fromItem = ge.toLandingItems(LandingItemAttribute(), TextSize.MEDIUM).map { it.applyFontVariant(FontVariant.TRADITIONAL) }
        // Each path yields one GeModule, so two titles are compared, both turned from 简体中文 into
        // 簡體中文.
        assertEquals(listOf("簡體中文", "簡體中文"), (fromComponent + fromItem).map { (it as GeModule).story.title })
    }
}
