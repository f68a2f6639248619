/*
 * Builds LandingViewModel by hand through its generated factory, taking every dependency from the
 * app's generated singleton component. It checks that one landing component becomes a
 * HorizontalListNews row holding its two stories. The responses for the menu, the landing page and
 * the component are given before anything is fetched. The menu is then loaded through the landing
 * repository, and fetchComponentsByMenu starts the load. The rows are read from
 * getComponentLiveData while the test polls the main looper for up to 20 seconds.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import android.os.Looper
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.MainApp
import com.valnedor.sg.channel8news.MainAppSingletonComponent
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.WebViewHandler
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.content.repository.BreakingNewRepository_Factory
import com.valnedor.sg.channel8news.di.module.AppModule
import com.valnedor.sg.channel8news.di.module.DatabaseModule
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerNewsStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerNewsStoryTop
import com.valnedor.sg.channel8news.ui.main.home.adapter.HorizontalListNews
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab's landing rows: LandingViewModel on the app's own repositories and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LandingViewModelTest {

    private val api = ApiStandIn()

    @After
    fun tearDown() {
        api.close()
        UAirship.land()
    }

    @Test
    fun menuPageComponentsBecomeLandingRowsWithTheStandInsStories() {
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":11}]""")
        api.put("v1/landing/11", """{"result":{"uuid":"m1","title":"新闻","layout":[{"layout_section":{"layoutId":"a","component":[
            {"uuid":"c1","label":"头条","label_display":"visible","type":"dynamic_listing","view_mode":"mobile_horizontal"}]}}]}}""")
        api.put("v1/component/c1", """{"result":{"uuid":"c1","data":[
            {"nid":"101","uuid":"u101","title":"First","categories":[{"tid":"5","name":"新闻"}]},{"nid":"102","uuid":"u102","title":"Second","categories":[{"tid":"5","name":"新闻"}]}]}}""")
        // The app is cast to MainApp to reach its generated component, which supplies every
        // dependency below.
        val app = RuntimeEnvironment.getApplication() as MainApp
        val component = app.generatedComponent() as MainAppSingletonComponent
        val landingRepository = component.landingRepositoryProvider.get()
        // The factory's arguments are positional and must follow the order of newInstance's
        // parameters: a clock from AppModule, a BreakingNewRepository built through its own
        // factory, and repositories taken straight from the component.
        val viewModel = LandingViewModel_Factory.newInstance(
            AppModule.providesClock(), landingRepository,
            BreakingNewRepository_Factory.newInstance(
                component.provideHomeServiceProvider.get(),
                DatabaseModule.provideBreakingNewsDao(component.provideDatabaseProvider.get()),
                component.provideTransactionExecutorProvider.get(), component.appManagerProvider.get()
            ),
            component.cIADataRepositoryProvider.get(), component.pathTranslationRepositoryProvider.get(),
            component.podcastRepositoryProvider.get(), component.textSizeRepositoryProvider.get(),
            component.fontVariantRepositoryProvider.get()
        )
        // fetchLanding is awaited first, so that the first value of the menu flow holds the
        // stubbed menu; single fails unless there is exactly one.
        @Suppress("UNCHECKED_CAST")
        val menu = runBlocking {
            landingRepository.fetchLanding()
            (landingRepository.getHomeMenuList().first() as List<HomeMenu>).single()
        }

        // The web-view callback does nothing, because the test reads only the rows.
        viewModel.fetchComponentsByMenu(menu, object : WebViewHandler {
            override fun onIsWebView(isWebView: Boolean, url: String?) {}
        })
        var rows: List<LandingItem> = emptyList()
        // observeForever keeps an observer with no lifecycle, so rows takes every emission; the !!
        // fails if the view model returns no live data for this menu.
        viewModel.getComponentLiveData(menu, menu.screenMode, null, 5)!!.observeForever { rows = it }
        val deadline = System.currentTimeMillis() + 20_000
        // Polls until the first non-empty emission, draining the main looper and sleeping 50 ms
        // each round so background loads can finish.
        while (rows.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // single requires exactly one horizontal list among the rows.
        val list = rows.filterIsInstance<HorizontalListNews>().single()
        assertEquals("头条", list.label)
        // Each item must be a BannerNewsStoryTop or a BannerNewsStory, or the cast fails, and the
        // titles must come in the component's order.
        assertEquals(listOf("First", "Second"), list.landingItems.map { (it as? BannerNewsStoryTop)?.story?.title ?: (it as BannerNewsStory).story.title })
    }
}
