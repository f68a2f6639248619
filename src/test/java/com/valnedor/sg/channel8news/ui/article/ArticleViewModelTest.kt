/*
 * Checks ArticleViewModel on Robolectric against a real ArticleRepository, which runs over a Room
 * database and Retrofit services pointed at ApiStandIn. The ViewModel's other dependencies come
 * from the app's generated singleton component. Each test registers responses with api.put before
 * the ViewModel asks for them, then reads results through the ViewModel's LiveData. The await
 * helper pumps the main looper until the delivered values meet a condition or 20 seconds pass.
 * tearDown closes the database and the api after every test.
 */
package com.valnedor.sg.channel8news.ui.article

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import com.valnedor.sg.channel8news.MainApp
import com.valnedor.sg.channel8news.MainAppSingletonComponent
import com.valnedor.sg.channel8news.content.model.ParagraphContent
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.content.repository.ArticleRepository_Factory
import com.valnedor.sg.channel8news.content.repository.MelsadexRepository_Factory
import com.valnedor.sg.channel8news.di.module.DatabaseModule as Db
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.melsadex.sdk.MelsadexSDK

/** Opening one article: ArticleViewModel through the article repository, Room and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ArticleViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as MainApp).generatedComponent() as MainAppSingletonComponent
    /**
     * JUnit makes a new instance for each test, so every test gets its own api and database, and
     * tearDown closes both.
     */
    private val api = ApiStandIn()
    private val db = Db.provideDatabase(app)

    @After
    fun tearDown() {
        db.close()
        api.close()
    }

    private fun viewModel(): ArticleViewModel {
        // The generated factory builds the repository by hand so that its story and dictionary
        // services use api.cmsRetrofit() and all its DAOs share db. The argument order must match
        // the factory's constructor.
        val articles = ArticleRepository_Factory.newInstance(
            NetworkModule.provideStoryService(api.cmsRetrofit()), Db.provideStoryDao(db), Db.provideCategoryDao(db),
            Db.provideTopicDao(db), Db.provideVideoHeroMediaDao(db), Db.provideHeroVideoDao(db), Db.provideSourceDao(db),
            Db.provideSponsorDao(db), Db.provideHeroGalleryDao(db), Db.provideStoryCategoryJunctionDao(db),
            Db.provideStoryTopicJunctionDao(db), Db.provideStoryHeroMediaJunctionDao(db), Db.provideStoryHeroVideoJunctionDao(db),
            Db.provideStoryGalleryJunctionDao(db), Db.provideStorySourceJunctionDao(db), Db.provideStorySponsorJunctionDao(db),
            Db.provideAuthorDao(db), Db.provideStoryAuthorJunctionDao(db), Db.provideTransactionExecutor(db),
            NetworkModule.provideGson(), NetworkModule.providesDictionaryService(api.cmsRetrofit())
        )
        // The recommendations test later writes sdk_config through this same provider.
        val prefs = component.provideAppManagerPreferenceProvider.get()
        return ArticleViewModel_Factory.newInstance(
            articles, component.textSizeRepositoryProvider.get(), component.cARepositoryProvider.get(),
            component.cIADataRepositoryProvider.get(), MelsadexRepository_Factory.newInstance(prefs, component.gsonProvider.get()),
            component.sdkConfigRepositoryProvider.get(), component.appManagerProvider.get()
        )
    }

    /** Observes this and runs the main looper until [done] holds for what it delivered. */
    private fun <T> LiveData<T>.await(done: (List<T>) -> Boolean): List<T> {
        // Values are kept in delivery order. A value the LiveData already holds is delivered on
        // subscribe and counts too.
        val values = mutableListOf<T>()
        observeForever { values += it }
        // The 20 s cap ends the loop even if done never holds. The caller then gets whatever
        // arrived, possibly nothing, and its own assertion fails.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(values) && System.currentTimeMillis() < deadline) {
            // idle() runs the main-looper tasks posted so far. The sleep gives network and
            // database threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return values
    }

    @Test
    fun openedArticleIsFetchedAndShownInTheChosenTextSize() {
        api.put("v1/article/101", """[{"nid":"101","uuid":"u101","title":"First","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"text","body":"<p>Hello</p>"}]}]""")
        val viewModel = viewModel()
        // The size chosen here is expected back on the shown item at the end of the test.
        viewModel.setTextSize(TextSize.LARGE)
        // The screen adds the ViewModel to its lifecycle; it shows the article only while resumed.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycle.addObserver(viewModel)

        viewModel.fetchDetails("101")
        // Waits for the first non-empty delivery and takes the latest value. The fetch status is
        // awaited afterwards, so it may already hold Success when observed.
        val shown = viewModel.getGraphicalArticleResource().await { it.isNotEmpty() }.last()

        // Stops once the newest status is Success; its data is the requested id, "101".
        val status = viewModel.getFetchStatusLiveData().await { it.lastOrNull() is Resource.Success }
        assertEquals("101", (status.last() as Resource.Success).data)
        assertEquals("First", shown.article.title)
        // The single content block of bundle "text" becomes a ParagraphContent whose body keeps
        // the HTML as given.
        assertEquals(listOf("<p>Hello</p>"), shown.article.contents.map { (it as ParagraphContent).body })
        assertEquals(TextSize.LARGE, shown.textSize)
        // The repository's (uuid, id) pair for the shown article is what bookmarking uses.
        assertEquals("u101" to "101", viewModel.getArticlePairIds())
    }

    @Test
    fun recommendationsForTheArticleComeFromTheSdkOnlyWhenItsConfigIsOn() {
        // The response holds one own item with a thumbnail and source, then one paid listing with
        // no content.
        api.put("recommendations", """{"requestId":"r1","recommendations":[
            {"content":"Own story","url":"https://news/1","origUrl":"https://news/1","sourceName":"8world",
             "thumbnail":{"url":"https://img/1","width":300,"height":200}},
            {"url":"https://ad/2","advertiser":"Brand","paid":true}]}""")
        // Points the SDK at the api's base URL plus "recommendations", before configure and before
        // any request is made.
        System.setProperty("melsadex.api.url", System.getProperty(NetworkModule.API_URL_PROPERTY) + "recommendations")
        MelsadexSDK.configure(app, "PARTNER")
        val viewModel = viewModel()

        // single() fails if more than one value was delivered by the time the first one arrived.
        val loaded = viewModel.getMelsadexData("https://news/article-9").await { it.isNotEmpty() }.single()
        // The two items are taken in response order: own first, then paid.
        val (own, paid) = (loaded as Resource.Success).data
        assertEquals(listOf("Own story", "https://img/1", "8world", false), listOf(own.title, own.thumbnailUrl, own.sourceName, own.isPaid))
        // A listing without text gets an empty title rather than failing the list.
        assertEquals(listOf("", "Brand", true), listOf(paid.title, paid.advertiserName, paid.isPaid))

        // With the recommendations SDK switched off in the stored config, nothing is requested.
        component.provideAppManagerPreferenceProvider.get().edit().putString("sdk_config", """{"outbrain":"disable"}""").commit()
        // With the stored response gone, a request would fail. An empty Success below therefore
        // shows that the config switched the request off.
        java.io.File(api.content, "recommendations.json").delete() // a request now fails
        val off = viewModel.getMelsadexData("https://news/article-9").await { it.isNotEmpty() }.single()
        assertTrue((off as Resource.Success).data.isEmpty())
        System.clearProperty("melsadex.api.url")
    }
}
