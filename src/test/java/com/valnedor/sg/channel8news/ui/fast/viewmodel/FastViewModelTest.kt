/*
 * Builds FastViewModel from a real Hilt singleton component and a FastCardRepository whose
 * category service talks to ApiStandIn's CMS Retrofit. The put responses chain the translation of
 * the fast-news path to landing 88, its one fast category component c1, and that component's three
 * stories. fetchShortForm starts the load, awaitState idles the main looper until the state is
 * CONTENT, and the pages and read counts are then checked.
 */
package com.valnedor.sg.channel8news.ui.fast.viewmodel

import android.os.Looper
import com.valnedor.sg.channel8news.MainAppSingletonComponent
import com.valnedor.sg.channel8news.content.network.FastCategoryService
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.di.module.DatabaseModule
import com.valnedor.sg.channel8news.fast.models.FastContentState
import com.valnedor.sg.channel8news.fast.repository.FastCardRepository_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FastRequest
import unnamed.FastUiState
import unnamed.ShortFormPagerItem
import unnamed.TrackerItem

/** The FAST tab's cards: FastViewModel through path translation, the landing page and its components. */
@RunWith(RobolectricTestRunner::class)
class FastViewModelTest {
    @Test
    fun cardsOfTheFastLandingPageBecomePagesAndReadsAreCounted() = ApiStandIn().use { api ->
        api.put("router/translate-path/path=fast-news", """{"entity":{"id":"88"}}""")
        api.put("v1/landing/88", """{"result":{"layout":[{"layout_section":{"layoutId":"l1","component":[
            {"uuid":"c1","label":"新闻","type":"fast_category","view_mode":"fast","weight":0}]}}]}}""")
        // The third story has an empty fast block and no summary, so two cards of the three
        // stories are expected.
        api.put("v1/component/c1", """{"result":{"uuid":"c1","data":[
            {"nid":"1","uuid":"s1","title":"一","fast":{"field_tldr_shorts":"摘要一"}},
            {"nid":"2","uuid":"s2","title":"二","fast":{"field_tldr_shorts":"摘要二"}},
            {"nid":"3","uuid":"s3","title":"无摘要","fast":{}}]}}""")
        // The generated component is built directly on the application, so the services and
        // repositories below share its singletons and database.
        val component = MainAppSingletonComponent(ApplicationContextModule(RuntimeEnvironment.getApplication()))
        val db = component.provideDatabaseProvider.get()
        // Built through its generated factory, with the category service made on ApiStandIn's
        // Retrofit, so its requests reach the responses put above.
        val repository = FastCardRepository_Factory.newInstance(
            api.cmsRetrofit().create(FastCategoryService::class.java), component.provideHomeServiceProvider.get(),
            component.provideStoryServiceProvider.get(), DatabaseModule.provideFastReadDao(db)
        )
        val viewModel = FastViewModel_Factory.newInstance(
            component.pathTranslationRepositoryProvider.get(), repository, component.sdkConfigRepositoryProvider.get(),
            component.appManagerProvider.get(), component.textSizeRepositoryProvider.get()
        )
        viewModel.fetchShortForm(FastRequest("fast-news", "light"))
        awaitState(viewModel) { it.contentState == FastContentState.CONTENT }

        // Cards without a summary are dropped; a category's cards are followed by its tracker page.
        val pages = viewModel.uiState.value.pagerItems
        assertEquals(listOf("1", "2"), pages.filterIsInstance<ShortFormPagerItem>().map { it.shortForm.nid })
        assertTrue(pages.last() is TrackerItem)

        // Marking the first card read goes through the read DAO; the read count of the first
        // component should then rise to 1.
        viewModel.markShortRead(pages.filterIsInstance<ShortFormPagerItem>().first().shortForm)
        awaitState(viewModel) { it.uiComponents.firstOrNull()?.readCount == 1 }
        // The total counts only the two cards with a summary, not all three stories.
        assertEquals(2, viewModel.uiState.value.uiComponents.first().totalShortForms)
        db.close()
    }

    private fun awaitState(viewModel: FastViewModel, done: (FastUiState) -> Boolean) {
        // A 20-second wall-clock deadline bounds the wait, since the load need not finish within
        // one pass of the main looper.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(viewModel.uiState.value) && System.currentTimeMillis() < deadline) {
            // Idling runs the tasks posted to the main looper; the sleep gives any other work time
            // before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The message prints the last state, so a timeout shows how far the load got.
        assertTrue("state: ${viewModel.uiState.value}", done(viewModel.uiState.value))
    }
}
