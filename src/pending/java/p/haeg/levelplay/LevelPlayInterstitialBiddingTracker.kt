/*
 * Follows one interstitial bidding round and hands the chosen ad info to the
 * processWinnerAdNetwork callback. startTracking resets state and launches a job. That job either
 * selects at once or polls a decision object built from the mediation object until its list
 * empties or a timeout hits. After normal completion, a delayed check makes the selection unless
 * onAdInfoChanged has already done so. Ad info is held only through a weak reference. Every
 * selection first cancels all jobs, which also clears that reference.
 */
package p.haeg.levelplay

import com.unity3d.mediation.LevelPlayAdInfo
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class LevelPlayInterstitialBiddingTracker(
    private var config: BiddingConfig?,
    private val coroutineScope: CoroutineScope,
    private val processWinnerAdNetwork: suspend (adInfo: LevelPlayAdInfo, tracked: Boolean) -> Unit,
) {

    private var checkJob: Job? = null
    private var selectionJob: Job? = null
    private var selectAdInfo: Job? = null
    private val adInfoChanged = AtomicBoolean(false)
    private var adInfoRef: WeakReference<LevelPlayAdInfo>? = null

    suspend fun trackBidding(mediationObj: Any?) {
        // For example, md = 10 gives a 10 second limit.
        val timeoutDuration = config?.md?.toDuration(DurationUnit.SECONDS) ?: 30.seconds

        // On expiry withTimeoutOrNull returns null instead of throwing, so the completion handler
        // in startTracking still runs the delayed check. With no config or md,
        // the limit is 30 seconds.
        withTimeoutOrNull(timeoutDuration) {
            var decisionObj: Any? = null
            // With no decision class, decisionObj stays null. The depth argument is
            // networkDecisionObj.md, or 6 when absent.
            MediationManager.getInstance().getDecisionClass()?.let {
                decisionObj = NetworkDecisionBuilder.build(
                    NetworkDecisionType.LEVELPLAY_NETWORK_DECISION_CLASS,
                    it,
                    mediationObj,
                    config?.networkDecisionObj?.md ?: 6,
                )
            }

            // Keeps polling while the decision object still holds a non-empty list
            var isTracking = true
            while (isActive && isTracking) {
                val impressionData = MediationManager.getInstance().getDecisionFieldName() ?: "d"
                // Takes element 2 of the field named by getDecisionFieldName, or of "d" when that
                // is null. A null or non-List value ends polling after this pass.
                val data = ResultUtils.getByIndex(
                    ResultUtils.getByName(decisionObj, impressionData),
                    2
                )
                isTracking = (data as? List<*>)?.isNotEmpty() == true

                // The wait is jsonMd milliseconds, or 50 when absent. It also runs on the last
                // pass, so the loop ends one interval after the list empties.
                delay(config?.jsonMd ?: 50L)
            }
        }
    }

    private fun selectAdInfoAndContinueFlow() {
        adInfoRef?.get()?.let { adInfo ->
            cancelJobs()
            // tracked is whether this new selection coroutine is still active when the callback
            // starts.
            selectionJob = coroutineScope.launch { processWinnerAdNetwork(adInfo, isActive) }
        }
    }

    fun cancelJobs() {
        selectionJob?.cancel()
        selectionJob = null

        checkJob?.cancel()
        checkJob = null

        selectAdInfo?.cancel()
        selectAdInfo = null

        adInfoRef?.clear()
        adInfoRef = null
    }

    fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        // The flag is set before selecting, so a pending delayed check sees it and skips its own
        // selection.
        adInfoChanged.set(true)
        adInfoRef = WeakReference(adInfo)
        selectAdInfoAndContinueFlow()
    }

    fun isSameAdNetwork(adInfo: LevelPlayAdInfo): Boolean {
        // Returns false when nothing is stored, after a selection has cleared the reference, or
        // once the ad info has been collected.
        return adInfoRef?.get() != null && adInfo.getAdNetwork() == adInfoRef?.get()?.getAdNetwork()
    }

    fun startTracking(levelPlayObject: Any?, adInfo: LevelPlayAdInfo) {
        // Cancels the previous round, which also drops its ad info, before the new reference is
        // stored.
        cancelJobs()
        adInfoChanged.set(false)
        adInfoRef = WeakReference(adInfo)

        selectAdInfo = coroutineScope.launch {
            if (levelPlayObject == null) {
                selectAdInfoAndContinueFlow()
            } else {
                trackBidding(levelPlayObject)
            }
        }.apply {
            invokeOnCompletion { throwable ->
                if (throwable !is CancellationException && !adInfoChanged.get()) {
                    launchAdInfoCheckWithDelay()
                }
            }
        }
    }

    private fun launchAdInfoCheckWithDelay() {
        checkJob = coroutineScope.launch {
            // Waits vastMd seconds, or 3 seconds with no config. ensureActive then stops the job
            // if cancelJobs ran during the wait.
            delay(config?.let { it.vastMd.toDuration(DurationUnit.SECONDS) } ?: 3.seconds)
            ensureActive()
            if (adInfoChanged.get()) {
                ExceptionLogger.log("onAdInfoChangedWasCalled, so stopping adInfoSelectorJob!")
                return@launch
            }
            selectAdInfoAndContinueFlow()
        }
    }
}
