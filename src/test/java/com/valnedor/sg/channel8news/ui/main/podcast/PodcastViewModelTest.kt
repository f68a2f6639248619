/*
 * Tests PodcastViewModel built the way its generated factory builds it: a PodcastRepository over
 * Retrofit services from ApiStandIn and the DAOs of a fresh AppDatabase. Each test collects one of
 * the view model's flows in viewModelScope, triggers fetch, and polls the main looper until the
 * expected emissions arrive or 10 s pass. At the end of each test the scope is cancelled, then the
 * database and the API are closed.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.database.AppDatabase
import com.valnedor.sg.channel8news.content.model.PodcastObject
import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistLaunchType
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.content.repository.PodcastRepository_Factory
import com.valnedor.sg.channel8news.di.module.AppModule
import com.valnedor.sg.channel8news.di.module.DatabaseModule as Db
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PodcastViewModelTest {

    /** The view model as its generated factory builds it, on the API stand-in and a fresh database. */
    private fun viewModel(app: Application, api: ApiStandIn, db: AppDatabase): PodcastViewModel {
        // One Retrofit instance backs both the podcast and the home service.
        val cms = api.cmsRetrofit()
        // One AppManager over the app's preference store is shared by both text repositories.
        val appManager = AppManager(AppModule.provideAppManagerPreference(app), Gson())
        return PodcastViewModel_Factory.newInstance(
            PodcastRepository_Factory.newInstance(
                NetworkModule.providePodcastService(cms), NetworkModule.provideHomeService(cms),
                Db.provideTTSPlaylistDao(db), Db.provideTTSCategoryDao(db), Db.provideTransactionExecutor(db)
            ),
            TextSizeRepository(appManager), FontVariantRepository(appManager)
        )
    }

    /** The landing's listen button: the tab's playlist is fetched, stored and handed to the player. */
    @Test
    fun landingListenLaunchesTheFetchedPlaylistOfTheScreensSource() {
        val app = RuntimeEnvironment.getApplication()
        val api = ApiStandIn()
        val db = Db.provideDatabase(app)
        api.put("v1/tts/categories/source=news", """{"result":[{"tid":"7","name":"新闻","english_name":"news"}]}""")
        api.put("v1/tts/playlist/category=7/source=news", """{"result":[
            {"id":"101","title":"First","article_tts":{"audio_id":"a1"}},{"id":"102","title":"Second","article_tts":{"audio_id":"a2"}}]}""")
        val viewModel = viewModel(app, api, db)
        val launches = mutableListOf<LandingTtsPlaylistLaunch>()
        // The collector is launched before the landing call and fetch, so it is already in place
        // when they emit.
        viewModel.viewModelScope.launch { viewModel.startPlaylistFlow.collect { launches += it } }

        // Asks for a landing launch first; the launch is expected only after fetch has loaded
        // category 7's playlist.
        viewModel.onLandingTtsPlaylistStarted("light", PlaylistLaunchType.LANDING)
        viewModel.fetch()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the first launch arrives or 10 s have passed. On a timeout, single() below
        // fails on the empty list.
        while (launches.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // single() also fails if more than one launch was emitted.
        val launch = launches.single()
        assertEquals("news", launch.source)
        assertEquals(PlaylistLaunchType.LANDING, launch.launchType)
        // Audio ids come from each item's article_tts.audio_id, in the order the items were
        // served.
        assertEquals(listOf("a1", "a2"), launch.playlist.map { it.audioId })
        // Cancelling the scope stops the collector before the database and the API close under it.
        viewModel.viewModelScope.cancel()
        db.close()
        api.close()
    }

    /** Pull to refresh: each fetch() asks for the podcast listing again. */
    @Test
    fun fetchLoadsThePodcastListingAgain() {
        val app = RuntimeEnvironment.getApplication()
        val api = ApiStandIn()
        val db = Db.provideDatabase(app)
        val viewModel = viewModel(app, api, db)
        // Keeps only the first half of each combined pair, the listing resource.
        val results = mutableListOf<Resource<PodcastObject?>>()
        viewModel.viewModelScope.launch { viewModel.fetchPodcastResultCombine.collect { results += it.first } }
        // Waits until count results that are not Loading (a success or an error) have arrived, or
        // 10 s have passed.
        fun awaitLoads(count: Int) {
            val deadline = System.currentTimeMillis() + 10_000
            while (results.count { it !is Resource.Loading } < count && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        // No answer is put in this test, so the test counts completed loads whatever their
        // outcome.
        awaitLoads(1)
        viewModel.fetch()
        awaitLoads(2)

        // Two Loading emissions, one for the first load and one for fetch, show that fetch starts
        // a new load.
        assertEquals(2, results.count { it is Resource.Loading })
        viewModel.viewModelScope.cancel()
        db.close()
        api.close()
    }
}
