/*
 * Builds VideoViewModel by hand on a new singleton component over the Robolectric application and
 * checks the video sections it publishes. The VideoRepository gets the home service, five DAOs
 * from the component's Room database, its transaction executor and a meWatch service. ApiStandIn
 * serves the current-video list and two vertical-video lists. The test observes fetch results and
 * the font-size-paired sections, then idles the main looper until three sections arrive or 20
 * seconds pass. It checks section order, the current-video row and that only portrait videos
 * become shorts.
 */
package com.valnedor.sg.channel8news.ui.main.video

import android.os.Looper
import com.valnedor.sg.channel8news.MainAppSingletonComponent
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.content.repository.VideoRepository_Factory
import com.valnedor.sg.channel8news.di.module.DatabaseModule as Db
import com.valnedor.sg.channel8news.di.module.NetworkModule
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video tab's sections: VideoViewModel through VideoRepository, Room and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoViewModelTest {
    @Test
    fun sectionsLoadFromTheApiInRequestOrder() = ApiStandIn().use { api ->
        api.put("v1/current-video", """{"results":[{"tid":"7","name":"时事","nid":"70"}]}""")
        api.put("v1/entity-list/vertical-video/news", """{"results":[
            {"nid":"21","uuid":"u21","video":{"video_title":"竖","is_portrait_video":"1"}},
            {"nid":"22","uuid":"u22","video":{"video_title":"横","is_portrait_video":"0"}}]}""")
        api.put("v1/entity-list/vertical-video/entlife", """{"results":[{"nid":"31","uuid":"u31","video":{"is_portrait_video":"1"}}]}""")
        // A component separate from the application's own, so its singletons, the database among
        // them, are new to this test.
        val component = MainAppSingletonComponent(ApplicationContextModule(RuntimeEnvironment.getApplication()))
        val db = component.provideDatabaseProvider.get()
        // The factory takes the repository's constructor arguments in order, and every DAO comes
        // from the same database.
        val videoRepository = VideoRepository_Factory.newInstance(
            component.provideHomeServiceProvider.get(), Db.provideVideoDao(db), Db.provideVideoHeroMediaDao(db),
            Db.provideVidSectionDao(db), Db.provideVidSectionVideoJunctionDao(db), Db.provideVideoHeroMediaJunctionDao(db),
            component.provideTransactionExecutorProvider.get(),
            NetworkModule.provideMeWatchService(component.provideCommonRetrofitProvider.get())
        )
        val viewModel = VideoViewModel_Factory.newInstance(
            videoRepository, component.landingRepositoryProvider.get(), component.textSizeRepositoryProvider.get(),
            component.fontVariantRepositoryProvider.get(), component.sdkConfigRepositoryProvider.get()
        )
        val fetches = mutableListOf<Resource<*>>()
        val sections = mutableListOf<List<VidSection>>()
        // Observing forever activates both LiveData chains, so loading starts and each emitted
        // value is recorded.
        viewModel.fetchResult.observeForever { fetches += it }
        viewModel.videosResultWithFontSize.observeForever { sections += it.first }
        // The API answers on other threads, so the loop keeps idling the main looper until the
        // latest emission holds three sections or 20 seconds pass.
        val deadline = System.currentTimeMillis() + 20_000
        while (sections.lastOrNull()?.size != 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // Shorts are on in a fresh config: the shorts list's three sections, in its order.
        assertEquals(listOf("Current", "news", "entlife"), sections.last().map { it.categoryType })
        // The first section lists the current-video entries by name.
        assertEquals(listOf("时事"), sections.last()[0].videoList.map { it.name })
        // A vertical section keeps only its portrait videos, as shorts.
        assertEquals(listOf("21"), sections.last()[1].shortsList.map { it.id })
        // At least one fetch result reported success.
        assertEquals(true, fetches.any { it is Resource.Success<*> })
        // Closes the database this component opened; this runs only if every assertion above
        // passed.
        db.close()
    }
}
