// Stand-in for the recommendations SDK's core (tv.melsadex.sdk, not served): fetches from the server a setting names.
package tv.melsadex.sdk.internal

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.fentario.OBSDK.Entities.OBImageInfo
import com.fentario.OBSDK.Entities.OBRecommendationsResponse
import com.fentario.OBSDK.FetchRecommendations.OBRecommendationImpl
import com.fentario.OBSDK.FetchRecommendations.OBRequest
import com.fentario.OBSDK.OutbrainException
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import tv.melsadex.sdk.MelsadexSDK

/**
 * Fetches one widget's recommendations and hands the result to the listener on the main thread.
 * The server answers GET apiUrl?key&widgetId&idx&url… with
 * {"requestId": …, "recommendations": [{"content", "url", "origUrl", "sourceName", "advertiser",
 * "publishDate" (yyyy-MM-dd HH:mm:ss), "thumbnail": {"url", "width", "height"}, "paid", "video"}]}.
 */
class FetchRecommendationsTask(
    private val context: Context,
    private val request: OBRequest,
    private val settings: RecommendationsSettings,
    private val listener: RecommendationsListener,
    private val client: OkHttpClient,
) : Runnable {

    private fun buildUrl(): String {
        val builder = Uri.parse(settings.apiUrl).buildUpon()
            .appendQueryParameter("key", settings.partnerKey)
            .appendQueryParameter("widgetId", request.widgetId)
            .appendQueryParameter("idx", request.widgetIndex.toString())
            .appendQueryParameter("sdkVersion", MelsadexSDK.sdkVersion)
            .appendQueryParameter("app", context.packageName)
        if (request is PlatformRequest) {
            request.bundleUrl?.let { builder.appendQueryParameter("bundleUrl", it) }
            request.portalUrl?.let { builder.appendQueryParameter("portalUrl", it) }
            request.contentUrl?.let { builder.appendQueryParameter("contentUrl", it) }
            request.lang?.let { builder.appendQueryParameter("lang", it) }
            request.psub?.let { builder.appendQueryParameter("psub", it) }
        } else {
            builder.appendQueryParameter("url", request.url)
        }
        request.externalId?.let { builder.appendQueryParameter("extid", it) }
        request.obPubImp?.let { builder.appendQueryParameter("pubImpId", it) }
        if (settings.testRtb) builder.appendQueryParameter("testRtb", "true")
        return builder.build().toString()
    }

    override fun run() {
        val result = runCatching {
            client.newCall(Request.Builder().url(buildUrl()).build()).execute().use { response ->
                if (!response.isSuccessful) throw OutbrainException("Recommendations request failed: HTTP ${response.code}")
                parse(response.body?.string().orEmpty())
            }
        }
        Handler(Looper.getMainLooper()).post {
            result.fold(
                { listener.onRecommendationsReceived(it) },
                { listener.onRecommendationsFailed(it as? Exception ?: OutbrainException(it)) },
            )
        }
    }

    companion object {
        @JvmStatic fun parse(body: String): OBRecommendationsResponse {
            val json = JSONObject(body)
            val items = json.optJSONArray("recommendations") ?: throw OutbrainException("No recommendations in the response")
            val dates = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val recommendations = (0 until items.length()).map { i ->
                val item = items.getJSONObject(i)
                val thumbnail = item.optJSONObject("thumbnail")?.let {
                    OBImageInfo(it.optString("url").ifEmpty { null })
                }
                OBRecommendationImpl(
                    content = item.optString("content").ifEmpty { null },
                    url = item.optString("url").ifEmpty { null },
                    originalUrl = item.optString("origUrl").ifEmpty { null },
                    sourceName = item.optString("sourceName").ifEmpty { null },
                    advertiserName = item.optString("advertiser").ifEmpty { null },
                    thumbnail = thumbnail,
                    publishDate = item.optString("publishDate").ifEmpty { null }?.let { runCatching { dates.parse(it) }.getOrNull() },
                    isPaid = item.optBoolean("paid"),
                    isVideo = item.optBoolean("video"),
                )
            }
            return OBRecommendationsResponse(recommendations)
        }
    }
}
