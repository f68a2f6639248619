package tv.melsadex.sdk.combinedsdk.adplacement

import android.net.Uri
import android.os.Looper
import com.fentario.OBSDK.Entities.OBRecommendationsResponse
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.melsadex.sdk.MelsadexSDK
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementRecommendationsConfig
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementRecommendationsPlatformConfig
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementRecommendationsURLConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate

@RunWith(RobolectricTestRunner::class)
class MelsadexAdPlacementRecommendationsTest {
    private lateinit var server: HttpServer
    private val queries = mutableListOf<Uri>()
    private var status = 200
    private lateinit var body: String
    private fun body(base: String) = """{"requestId":"r1","recommendations":[
        {"content":"Own story","url":"$base?click=1","origUrl":"https://news/1","sourceName":"8world",
         "publishDate":"2024-05-01 10:30:00","thumbnail":{"url":"https://img/1","width":300,"height":200}},
        {"content":"Sponsored","url":"https://ad/2","advertiser":"Brand","paid":true,"video":true}]}"""

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/recs") { exchange ->
            queries.add(Uri.parse(exchange.requestURI.toString()))
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        body = body("http://127.0.0.1:${server.address.port}/recs")
        System.setProperty("melsadex.api.url", "http://127.0.0.1:${server.address.port}/recs")
        MelsadexSDK.configure(RuntimeEnvironment.getApplication(), "PARTNER")
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("melsadex.api.url")
    }

    private class Recorder : MelsadexAdPlacementEventsDelegate {
        val events = mutableListOf<Pair<MelsadexAdPlacementEventName, Map<String, Any>?>>()
        override fun onPlacementEvent(
            placement: tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement<*, *>,
            event: MelsadexAdPlacementEventName, data: Map<String, Any>?,
        ) { events.add(event to data) }
    }

    /** Loads the placement and runs the main looper until READY or FAILED arrives. */
    private fun load(config: MelsadexAdPlacementRecommendationsConfig, recorder: Recorder): OBRecommendationsResponse? {
        var result: OBRecommendationsResponse? = null
        MelsadexAdPlacementRecommendations(config, recorder).loadAd().subscribe { result = it }
        val deadline = System.currentTimeMillis() + 5000
        while (recorder.events.none { it.first != MelsadexAdPlacementEventName.LOADED } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun articleRecommendationsAreRequestedForTheWidgetAndMappedInOrder() {
        val recorder = Recorder()
        val config = MelsadexAdPlacementRecommendationsConfig("SDK_6",
            MelsadexAdPlacementRecommendationsURLConfig(Uri.parse("https://news/article-9")), 2)
        val response = load(config, recorder)!!

        val query = queries.first()
        assertEquals("PARTNER", query.getQueryParameter("key"))
        assertEquals("SDK_6", query.getQueryParameter("widgetId"))
        assertEquals("2", query.getQueryParameter("idx"))
        assertEquals("https://news/article-9", query.getQueryParameter("url"))
        assertEquals(listOf(MelsadexAdPlacementEventName.LOADED, MelsadexAdPlacementEventName.READY), recorder.events.map { it.first })

        val (own, paid) = response.all
        assertEquals("Own story", own.content)
        assertEquals("https://img/1", own.thumbnail?.url)
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2024-05-01 10:30"), own.publishDate)
        assertEquals(false, own.isPaid)
        assertEquals("Brand", paid.advertiserName)
        assertEquals(true, paid.isPaid && paid.isVideo)
        assertNull(paid.thumbnail)
        // A paid listing opens its own link; an organic one opens the article.
        assertEquals("https://ad/2", MelsadexAdPlacementRecommendations.getUrl(paid))
        assertEquals("https://news/1", MelsadexAdPlacementRecommendations.getUrl(own))
    }

    @Test
    fun serverErrorsAndIncompleteRequestsEndInFailed() {
        status = 500
        val failed = Recorder()
        load(MelsadexAdPlacementRecommendationsConfig("SDK_6", MelsadexAdPlacementRecommendationsURLConfig(Uri.parse("https://news/1"))), failed)
        assertEquals(MelsadexAdPlacementEventName.FAILED, failed.events.last().first)
        assertTrue(failed.events.last().second?.get("error").toString().contains("HTTP 500"))

        val noWidget = Recorder()
        load(MelsadexAdPlacementRecommendationsConfig("", MelsadexAdPlacementRecommendationsURLConfig(Uri.parse("https://news/1"))), noWidget)
        assertTrue(noWidget.events.last().second?.get("error").toString().startsWith("widgetId was not found"))

        val noPlatform = Recorder()
        load(MelsadexAdPlacementRecommendationsConfig("SDK_6", MelsadexAdPlacementRecommendationsPlatformConfig(null, null, null)), noPlatform)
        assertTrue(noPlatform.events.last().second?.get("error").toString().startsWith("No platform identity found"))
        assertEquals(1, queries.count { it.getQueryParameter("click") == null })
    }
}
