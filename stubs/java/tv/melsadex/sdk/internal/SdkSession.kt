// Stand-in for the recommendations SDK's core (tv.melsadex.sdk, not served): the session, its settings and HTTP client.
package tv.melsadex.sdk.internal

import android.content.Context
import com.fentario.OBSDK.OutbrainException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient

/** Settings shared by every request of the session. */
class RecommendationsSettings(@JvmField var partnerKey: String?) {
    @JvmField var testRtb = false

    /** Base URL of the recommendations server; this machine unless the "melsadex.api.url" system property is set. */
    @JvmField var apiUrl: String = System.getProperty("melsadex.api.url") ?: "http://127.0.0.1:8787/recommendations"
}

/** Runs the session's requests. */
class RecommendationsService(@JvmField val settings: RecommendationsSettings, @JvmField val options: OkHttpClient) {
    @JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor()
}

/** The configured SDK: its context, settings and HTTP client. */
class SdkSession private constructor(@JvmField val context: Context, partnerKey: String?) {
    @JvmField val httpClient: OkHttpClient = OkHttpClient()
    /** Settings with the app's partner key, or while that is empty (the app's own key is hidden) the "melsadex.partner.key" system property. */
    @JvmField val service = RecommendationsService(
        RecommendationsSettings(partnerKey?.ifEmpty { null } ?: System.getProperty("melsadex.partner.key")), httpClient)

    companion object {
        @Volatile private var session: SdkSession? = null

        @JvmStatic fun init(context: Context, partnerKey: String?) { session = SdkSession(context, partnerKey) }

        @JvmStatic fun getInstance(): SdkSession =
            session ?: throw OutbrainException("partnerKey was not found, did you call the register function?")
    }
}
