/*
 * Finds the Prebid interstitial video behind an ad dialog and posts it on the params' event bus.
 * It tries three sources in turn: the foreground activity within one second, then a field walk of
 * the dialog on the main thread, then a reflection lookup capped at forty seconds. Each stage
 * starts the next only when it finds nothing, and cancelJobs stops every launched job.
 */
package p.haeg.levelplay

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo
import kotlin.time.Duration.Companion.seconds

class VastDialogExtractor(private val adNetworkParams: AdNetworkParams, internal val config: ConfigSource?) {

    private var extractJob: Job? = null
    private var alternativeJob: Job? = null
    private var reflectionJob: Job? = null
    private val initialDelay = 1.seconds
    private val timeout = 40.seconds

    fun alternativeDialogExtraction(dialog: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            extractDialog(dialog)
        } else {
            // Extraction has to run on the main thread
            alternativeJob = adNetworkParams.coroutineScope().launch(Dispatchers.Main) {
                ensureActive()
                extractDialog(dialog)
            }
        }
    }

    fun extract(dialog: Any?) {
        // Without the Prebid video class on the classpath, nothing is launched and no events are
        // posted.
        if (ClassLookup.exists("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo")) {
            val scopeThis = this
            extractJob = adNetworkParams.coroutineScope().launch {
                // withTimeoutOrNull yields null when the fetch takes over one second, which counts
                // as not found.
                val result = withTimeoutOrNull(scopeThis.initialDelay) {
                    ForegroundVideoFetcher(scopeThis).fetch()
                }
                // A found video is posted only if this coroutine was not cancelled meanwhile.
                if (result != null) scopeThis.dispatchIfActive(result, IsCoroutineActive(this)) else scopeThis.alternativeDialogExtraction(dialog)
            }
        }
    }

    private fun extractDialog(dialog: Any?) {
        val video = findVideo(dialog)
        if (video != null) dispatchIfActive(video) else extractDialogWithReflection(dialog) { dispatchIfActive(it) }
    }

    private fun findVideo(dialog: Any?): InterstitialVideo? {
        return SafeCall.run(InterstitialVideoFinder(dialog))
    }

    private fun dispatchIfActive(dialog: Any?, isActiveFn: () -> Boolean = AlwaysActive) {
        // Both events carry the same object, in this order. A null dialog posts nothing, which is
        // how a failed reflection lookup ends.
        if (isActiveFn.invoke() && dialog != null) {
            adNetworkParams.eventBus().post(EventType2.ON_AD_PLAYER_DATA_READY, dialog)
            adNetworkParams.eventBus().post(EventType2.ON_AD_DIALOG_DISPLAYED, dialog)
        }
    }

    private fun extractDialogWithReflection(dialog: Any?, onComplete: (Any?) -> Unit) {
        reflectionJob = adNetworkParams.coroutineScope().launch(Dispatchers.Main) {
            val result = withTimeoutOrNull(timeout) {
                ensureActive()
                ReflectionVideoLoader(dialog, this@VastDialogExtractor).load()
            }
            // Checked again after the timeout, so a job cancelled during the load reports nothing.
            ensureActive()
            onComplete(result)
        }
    }

    fun cancelJobs() {
        extractJob?.cancel()
        extractJob = null

        alternativeJob?.cancel()
        alternativeJob = null

        reflectionJob?.cancel()
        reflectionJob = null
    }
}
