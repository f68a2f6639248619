/*
 * Drives the category, article, bookmark, podcast, video, navigation and breaking-news
 * repositories against JSON put into api and a database from DatabaseModule. Each repository is
 * built directly through its generated factory. Most tests fetch first and then read back from
 * storage through a repository flow or a DAO, so what they check is what was stored rather than
 * the raw response. Several tests then make a fetch return unparseable text and check that the
 * stored rows stay as they were. firstCollected is used where a flow's first emission may not be
 * the wanted one.
 */
package com.valnedor.sg.channel8news.content.repository

import android.content.Context
import com.google.gson.Gson
import com.valnedor.sg.channel8news.auth.SSOAuthMediator
import com.valnedor.sg.channel8news.auth.di.AuthModule
import com.valnedor.sg.channel8news.content.database.entities.GeneralTopicEntity
import com.valnedor.sg.channel8news.content.mapper.AlgoliaSearchMapper_Factory
import com.valnedor.sg.channel8news.content.model.ParagraphContent
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.request.VideoSectionRequest
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule
import com.valnedor.sg.channel8news.di.module.DatabaseModule as Db
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.manager.AuthCredentialManager
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTabId
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reading jobs through the repositories as their factories make them, on Room and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val api = ApiStandIn()
    private val db = Db.provideDatabase(context)
    /**
     * All content services are built on this Retrofit instance, so their requests get the bodies
     * given to api.put; the SSO service below is built on api.clientBuilder() instead.
     */
    private val cms = api.cmsRetrofit()

    @After
    fun tearDown() {
        db.close()
        api.close()
    }

    /**
     * Each extra field is appended after the categories with a leading comma, so story("101",
     * "First", topic) adds the primary_topic object as one more key.
     */
    private fun story(nid: String, title: String, vararg extra: String) =
        """{"nid":"$nid","uuid":"u$nid","title":"$title","categories":[{"tid":"5","name":"新闻"}]${extra.joinToString("") { ",$it" }}}"""

    /**
     * Dependencies go to newInstance by position in constructor order; changing the repository's
     * constructor means changing this list.
     */
    private fun categoryRepository() = CategoryRepository_Factory.newInstance(
        NetworkModule.provideHomeService(cms), Db.provideStoryDao(db), Db.provideCategoryDao(db), Db.provideTopicDao(db),
        Db.provideVideoHeroMediaDao(db), Db.provideHeroVideoDao(db), Db.provideHeroGalleryDao(db), Db.provideSourceDao(db),
        Db.provideSponsorDao(db), Db.provideStoryCategoryJunctionDao(db), Db.provideStoryTopicJunctionDao(db),
        Db.provideStoryHeroMediaJunctionDao(db), Db.provideStoryHeroVideoJunctionDao(db), Db.provideStorySourceJunctionDao(db),
        Db.provideStorySponsorJunctionDao(db), Db.provideStoryGalleryJunctionDao(db), Db.provideTransactionExecutor(db)
    )

    private fun articleRepository() = ArticleRepository_Factory.newInstance(
        NetworkModule.provideStoryService(cms), Db.provideStoryDao(db), Db.provideCategoryDao(db), Db.provideTopicDao(db),
        Db.provideVideoHeroMediaDao(db), Db.provideHeroVideoDao(db), Db.provideSourceDao(db), Db.provideSponsorDao(db),
        Db.provideHeroGalleryDao(db), Db.provideStoryCategoryJunctionDao(db), Db.provideStoryTopicJunctionDao(db),
        Db.provideStoryHeroMediaJunctionDao(db), Db.provideStoryHeroVideoJunctionDao(db), Db.provideStoryGalleryJunctionDao(db),
        Db.provideStorySourceJunctionDao(db), Db.provideStorySponsorJunctionDao(db), Db.provideAuthorDao(db),
        Db.provideStoryAuthorJunctionDao(db), Db.provideTransactionExecutor(db), NetworkModule.provideGson(),
        NetworkModule.providesDictionaryService(cms)
    )

    /**
     * Builds the authentication chain the bookmark repository takes. One Auth0 API client backs
     * both credentials managers, and AuthenticationRepository wraps them with the preferences. The
     * same repository then feeds the SSO and authenticated interceptors and the SSOAuthMediator.
     */
    private fun bookmarkRepository(): BookmarkRepository {
        val client = AuthModule.provideAuthenticationApiClient(AuthModule.provideAuth0())
        val secure = AuthModule.provideSecuredCredentialsManager(context, client)
        val prefs = context.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE)
        val authentication = AuthenticationRepository(
            AuthModule.provideAuth0(), AuthCredentialManager(secure, AuthModule.provideCredentialsManager(context, client)),
            client, secure, prefs
        )
        // The SSO web service's Retrofit is built on api's client builder, with both interceptors
        // taken from the authentication repository above.
        val sso = NetworkModule.providesSSOWebService(
            NetworkModule.provideAuthenticatedRetrofit(
                api.clientBuilder(), NetworkModule.provideRetrofitBuilder(NetworkModule.provideGson()),
                NetworkModule.provideSSOInterceptor(authentication), NetworkModule.provideAuthenticatedInterceptor(authentication)
            )
        )
        return BookmarkRepository_Factory.newInstance(
            AlgoliaSearchModule.providesSearchClient(), AlgoliaSearchModule.provideSearchIndex(),
            AlgoliaSearchMapper_Factory.newInstance(), AppManager(prefs, Gson()), sso,
            NetworkModule.provideComponentService(cms), Db.provideBookmarkDao(db), Db.provideTransactionExecutor(db),
            SSOAuthMediator(authentication)
        )
    }

    /** The repositories' flows turn the abort of first() into an error, so the collector is cancelled instead. */
    private suspend fun <T> Flow<T>.firstCollected(pick: (T) -> Boolean): T = coroutineScope {
        var found: T? = null
        // cancel() here resolves to the launched child's scope, so a match stops only the
        // collecting child. join() then returns normally because a child's cancellation does not
        // fail the enclosing coroutineScope.
        launch { collect { if (pick(it)) { found = it; cancel() } } }.join()
        // Throws if the flow completes without any value passing pick.
        found!!
    }

    @Test
    fun categoryListingIsFetchedStoredAndReadBackInOrder() = runBlocking {
        api.put("v1/category/5", """{"result":[{"tid":"5","name":"新闻","name_english":"News"}]}""")
        api.put("v1/entity-list/category/5/page=0", """{"result":[${story("101", "First")},${story("102", "Second")}]}""")
        val repository = categoryRepository()

        // pick { true } takes the very first emission whatever it is, and the cast fails the test
        // unless that emission is a Success.
        assertEquals("News", (repository.fetchCategoryInfo("5").firstCollected { true } as Resource.Success).data.nameEnglish)
        // Page 0 is requested and answered by the entity-list path registered above.
        val page = repository.loadCategoryPaging("5", 0) as Resource.Success
        assertEquals(listOf("101", "102"), page.data.result.map { it.nid })
        // Ids are asked for as 102 then 101, and titles come back as Second then First, so results
        // follow the id list rather than storage order.
        assertEquals(listOf("Second", "First"), repository.getStoryByIds(listOf("102", "101")).map { it.storyEntity.title })
        // A page the API does not have is an error result and stores nothing more.
        assertTrue(repository.loadCategoryPaging("5", 1) is Resource.Error)
    }

    @Test
    fun articleIsFetchedAndReadWithItsCategoryAndParagraphs() = runBlocking {
        // The article endpoint answers with a one-element array; the extra content field holds a
        // single text paragraph.
        api.put("v1/article/101", "[" + story("101", "First", """"content":[{"bundle":"text","body":"<p>Hello</p>"}]""") + "]")
        val repository = articleRepository()

        repository.fetchArticle("101")
        // Reads the stored article, not the response, so the category and paragraph checks cover
        // what fetchArticle wrote.
        val article = repository.getArticle("101").first()

        assertEquals("First", article.title)
        assertEquals(listOf("新闻"), article.categories!!.map { it.name })
        // Each content item is cast to ParagraphContent, so any other content type fails the test.
        assertEquals(listOf("<p>Hello</p>"), article.contents.map { (it as ParagraphContent).body })
    }

    @Test
    fun bookmarkIsSavedAndReadBack() = runBlocking {
        api.put("v1/component/nid[]=101", """[{"nid":"101","title":"First","category":"新闻"}]""")
        val repository = bookmarkRepository()

        // The pair holds "u101" and "101", the same uuid and nid pairing the story helper
        // produces.
        assertEquals(true, (repository.updateBookmarks("u101" to "101", isDeleted = false) as Resource.Success).data)

        // toList() collects the flow to its end, and single() asserts that it emits exactly one
        // result.
        assertEquals(listOf("101"), (repository.fetchBookmarks().toList().single() as Resource.Success).data.map { it.entityId })
        // loadBookmarks may emit other states before its data, so collection continues until the
        // first Success.
        val saved = repository.loadBookmarks().firstCollected { it is Resource.Success } as Resource.Success
        assertEquals(listOf("First"), saved.data.map { it.title })
    }

    @Test
    fun listenCategoriesAndTheirPlaylistsAreStoredAndReadBack() = runBlocking {
        api.put("v1/tts/categories/source=news",
            """{"result":[{"tid":"7","name":"新闻","english_name":"news"},{"tid":"","name":"无"}]}""")
        api.put("v1/tts/playlist/category=7/source=news", """{"result":[
            {"id":"101","title":"First","article_tts":{"audio_id":"a1"}},{"id":"102","title":"No audio"}]}""")
        val repository = PodcastRepository_Factory.newInstance(
            NetworkModule.providePodcastService(cms), NetworkModule.provideHomeService(cms),
            Db.provideTTSPlaylistDao(db), Db.provideTTSCategoryDao(db), Db.provideTransactionExecutor(db)
        )

        // Only the categories are fetched explicitly; the playlist assertions below depend on this
        // call also loading category 7's playlist path.
        repository.fetchTtsCategories("news")

        // A category without a tid and an article without audio are left out.
        assertEquals(listOf("新闻"), repository.getTtsCategories(FontVariant.SIMPLIFIED).first().map { it.chineseName })
        val playlist = repository.getPlaylistItems(FontVariant.SIMPLIFIED).first()
        assertEquals(listOf("a1"), playlist.map { it.audioId })
        // The preview map pairs the category's english_name news with the playlist title First.
        assertEquals(mapOf("news" to "First"), repository.getRealtimeCategoryPreviewMap(FontVariant.SIMPLIFIED).first())
    }

    @Test
    fun videoSectionIsFetchedStoredAndReadBack() = runBlocking {
        api.put("v1/current-video", """{"result":[{"tid":"9","name":"时事一"},{"tid":"8","name":"时事二"}]}""")
        val repository = VideoRepository_Factory.newInstance(
            NetworkModule.provideHomeService(cms), Db.provideVideoDao(db), Db.provideVideoHeroMediaDao(db),
            Db.provideVidSectionDao(db), Db.provideVidSectionVideoJunctionDao(db), Db.provideVideoHeroMediaJunctionDao(db),
            Db.provideTransactionExecutor(db), NetworkModule.provideMeWatchService(cms)
        )
        // The section key current matches the v1/current-video answer, and the label Current is
        // what comes back as categoryType.
        val sections = listOf(VideoSectionRequest("current", "Current"))

        repository.getVideoSectionList(sections)

        val section = repository.getAllVideos(sections, FontVariant.SIMPLIFIED).first().single()
        assertEquals("Current", section.categoryType)
        // Names keep the response order, tid 9 before tid 8, so the stored section is not sorted
        // by tid.
        assertEquals(listOf("时事一", "时事二"), section.videoList.map { it.name })
    }

    @Test
    fun navigationMenuAndHotTopicsAreStoredAndAFailedFetchKeepsThem() = runBlocking {
        // Only the second category sets field_show_webview_export to 1 and a link, and it is the
        // one read back as a web view.
        api.put("v1/navigation/category/News", """{"result":[{"tid":"5","uuid":"c5","name":"新闻","english_name":"News"},
            {"tid":"6","uuid":"c6","name":"国际","field_show_webview_export":"1","link":"https://x/y"}]}""")
        // The term report with ID 42 is resolved through the v1/topic/42 answer below; the page
        // report with ID 7 needs no lookup.
        api.put("v1/hot-topic/news", """[{"title":"专题","apiType":"term","ID":42},{"title":"页面","apiType":"page","ID":7}]""")
        api.put("v1/topic/42", """{"result":[{"id":"42","uuid":"t42"}]}""")
        val repository = NavigationRepository_Factory.newInstance(
            NetworkModule.providesNavigationService(cms), Db.provideSocialLinkDao(db), Db.provideNavigationMenuDao(db),
            Db.provideSpecialReportDao(db), Db.provideTransactionExecutor(db),
            AppManager(context.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE), Gson())
        )

        repository.fetchCategories("News")
        repository.fetchSpecialReports("News")

        val menu = repository.getCategories(NavigationTabId.NEWS, false).first()
        assertEquals(listOf("新闻" to false, "国际" to true), menu.map { it.chineseName to it.isWebView })
        // A "term" report takes its topic's uuid; others key on their id.
        assertEquals(listOf("t42", "7"), repository.getSpecialReports(NavigationTabId.NEWS).first().map { it.uuid })
        // A response that does not parse leaves the stored menu as it was.
        api.put("v1/navigation/category/News", "not json")
        repository.fetchCategories("News")
        // Still 2 after the unparseable answer, so the failed fetch deleted nothing.
        assertEquals(2, repository.getCategories(NavigationTabId.NEWS, false).first().size)
    }

    @Test
    fun breakingNewsShowsTheScheduledItemAndKeepsItWhenAFetchFails() = runBlocking {
        // Builds a breaking-news item with headline "Flood " plus the uuid, not disabled, with the
        // given start and a shared end.
        val news = { uuid: String, start: String -> """{"uuid":"$uuid","field_headline":"Flood $uuid","field_disable_breaking_news":false,"field_schedule_date":{"value":"$start","end_value":"2026-12-31T00:00:00+08:00"}}""" }
        api.put("v1/breaking-news", "[${news("a", "2026-01-01T00:00:00+08:00")},${news("b", "2027-01-01T00:00:00+08:00")}]")
        val prefs = context.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE)
        val repository = BreakingNewRepository_Factory.newInstance(
            NetworkModule.provideHomeService(cms), Db.provideBreakingNewsDao(db), Db.provideTransactionExecutor(db), AppManager(prefs, Gson())
        )
        // now is passed in, so which item shows does not depend on the device clock. It lies
        // inside a's window and before b's start.
        val now = org.threeten.bp.Instant.parse("2026-06-01T00:00:00Z")

        repository.fetchBreakingNews()
        // "b" is scheduled later, so only "a" shows now.
        assertEquals("Flood a", repository.getBreakingNews(now).first()?.headline)

        api.put("v1/breaking-news", "not json")
        repository.fetchBreakingNews()
        // The failed fetch leaves a stored, so it is still shown.
        assertEquals("Flood a", repository.getBreakingNews(now).first()?.headline)
    }

    @Test
    fun aStorysNewPrimaryTopicLeavesOtherStoriesOnTheOldOne() = runBlocking {
        // Both articles share primary topic tid 9, so before the change topic 9 holds stories 101
        // and 102.
        val topic = """"primary_topic":{"tid":"9","name":"旧"}"""
        api.put("v1/article/101", "[" + story("101", "First", topic) + "]")
        api.put("v1/article/102", "[" + story("102", "Second", topic) + "]")
        val repository = articleRepository()
        repository.fetchArticle("101")
        repository.fetchArticle("102")

        // Moves story 101 to a new primary topic with tid 10; only 101's link to topic 9 should
        // go.
        repository.insertStoryPrimaryTopic("101", "9", GeneralTopicEntity("10", null, "新", null))

        assertEquals(listOf("102"), Db.provideTopicDao(db).getTopic("9").first()!!.stories.map { it.storyEntity.id })
    }
}
