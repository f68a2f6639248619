/*
 * Works out which ad network won a LevelPlay interstitial auction and reports it through the
 * callback. A winner is reported with false; otherwise the stored ad info is reported with true.
 * startStatusChecker stores the ad info and launches a coroutine that polls listener states in
 * checkWithTimeoutIfWinnerWasFound. If that finds nothing, detectWinner picks a winner from
 * matching impressions by precision and revenue. handleWinner records the winning network, which
 * checkAdNetwork later compares with incoming ad info. Listeners are fetched once per detection
 * and cached until reset, which startStatusChecker and cancelDetection both call.
 */
package p.haeg.levelplay

import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class InterstitialWinnerDetector(
    private val scope: CoroutineScope?,
    private val callback: ((AdInfo?, Boolean) -> Unit)?,
    private val timeoutMs: Long,
) {

    private var adNetworkJob: Job? = null

    private var adInfo: AdInfo? = null

    @Volatile
    private var adNetwork: String? = null

    /**
     * Cache filled by getListeners; null means not fetched yet, and reset clears it so each
     * detection reads fresh listeners.
     */
    private var listeners: Set<NetworkInitializationListener>? = null

    private val listenerClassName =
        "com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener"

    private val exceptionHandler: CoroutineExceptionHandler = WinnerExceptionHandler()

    private fun reset() {
        adNetwork = null
        listeners = null
        adInfo = null
    }

    private fun detectWinner() {
        val adListeners = getListeners()

        // With no listeners the stored ad info is reported with true, but only when a scope
        // exists; ensureActive throws on a cancelled scope and skips the callback.
        if (adListeners.isNullOrEmpty()) {
            if (scope != null) {
                scope.coroutineContext.ensureActive()
                callback?.invoke(adInfo, true)
            }
            return
        }

        val impressionDataList = mutableListOf<ImpressionData>()
        for (adNetworkData in adListeners) {
            val status = MediationManager.instance().stateOf(adNetworkData)?.name

            // A listener that is showing with the same auction id wins at once, while LOADED
            // listeners with a matching auction only become candidates.
            if (status == "SHOW" || status == "SHOWING") {
                val impressionData = findMatchingImpression(adNetworkData)
                if (impressionData != null) {
                    handleWinner(AdInfo(impressionData))
                    return
                }
            } else if (status == "LOADED") {
                val impressionData = findMatchingImpression(adNetworkData)
                if (impressionData != null) {
                    impressionDataList.add(impressionData)
                }
            }
        }

        // The current ad info joins the candidate pool when castTo turns it into an
        // ImpressionData.
        collectCurrentImpression(impressionDataList)

        // BID candidates take precedence, and RATE ones count only when no BID candidate exists;
        // any other precision never wins. For example, with candidates BID 1.2 and RATE 3.0, only
        // the BID pool is used, so the winner has revenue 1.2.
        val winner = impressionDataList
            .filter { it.precision == "BID" }
            .takeIf { it.isNotEmpty() }
            ?: impressionDataList.filter { it.precision == "RATE" }

        // A null result makes handleWinner fall back to the stored ad info flagged true.
        val selectedWinner = pickWinner(
            impressionDataList = impressionDataList,
            winner = winner.maxWithOrNull(RevenueComparator())
        )?.let { AdInfo(it) }

        handleWinner(selectedWinner)
    }

    /**
     * Polling ends with true once a matching SHOW or SHOWING listener is handled. It ends with
     * false when nothing is LOADING or INIT_IN_PROGRESS, or the coroutine is inactive. If
     * timeoutMs runs out, the null result becomes false. Each round first waits delayMs.
     */
    private suspend fun checkWithTimeoutIfWinnerWasFound(delayMs: Long): Boolean =
        withTimeoutOrNull(timeoutMs) {
            if (!isActive) return@withTimeoutOrNull false

            scope?.ensureActive()

            delay(delayMs)

            do {
                val adNetworkList = mutableListOf<AdNetworkEntry>()

                getListeners()?.forEach { adNetworkData ->
                    MediationManager.instance().stateOf(adNetworkData)?.let { status ->
                        adNetworkList.add(
                            AdNetworkEntry(
                                status.name,
                                adNetworkData
                            )
                        )
                    }
                }

                // A SHOWING listener is preferred over one in SHOW.
                val showingAdNetwork = adNetworkList
                    .find { it.status == "SHOWING" }?.listener

                val showAdNetwork = showingAdNetwork ?: adNetworkList
                    .find { it.status == "SHOW" }?.listener

                reportDuplicateShowing(adNetworkList)

                if (showAdNetwork != null) {
                    val impressionData = showAdNetwork.toImpressionData()
                    // Only an impression from the same auction counts; otherwise polling continues
                    // while something is still loading.
                    if (impressionData != null && impressionData.auctionId == adInfo?.auctionId) {
                        handleWinner(AdInfo(impressionData))
                        return@withTimeoutOrNull true
                    }
                }

                val isLoading = adNetworkList.any { status ->
                    status.status == "LOADING" || status.status == "INIT_IN_PROGRESS"
                }

                // With nothing still loading the states will not change, so polling gives up and
                // detectWinner decides from what is there.
                if (!isLoading) {
                    return@withTimeoutOrNull false
                }

                if (!isActive) return@withTimeoutOrNull false

                scope?.ensureActive()

                delay(delayMs)

            } while (true)
            // never reached; keeps the block's result type Boolean
            false
        } ?: false

    /**
     * Only logs when more than one entry shares SHOWING or SHOW; it does not affect which listener
     * is chosen.
     */
    private fun reportDuplicateShowing(adNetworkList: MutableList<AdNetworkEntry>) {
        val key = adNetworkList
            .filter { it.status == "SHOWING" }

        if (key.size > 1) {
            logUnusualStatuses("SHOWING", key)
        }

        adNetworkList
            .filter { it.status == "SHOW" }
            .also {
                if (it.size > 1) {
                    logUnusualStatuses("SHOW", it)
                }
            }
    }

    private fun collectCurrentImpression(impressionDataList: MutableList<ImpressionData>) =
        adInfo?.toImpressionData()?.let {
            impressionDataList.add(it)
        }

    private fun AdInfo.toImpressionData(): ImpressionData? =
        NetworkDecisionBuilder.castTo<ImpressionData>(this)

    private fun NetworkInitializationListener.toImpressionData(): ImpressionData? =
        NetworkDecisionBuilder.castTo<ImpressionData>(this)

    private fun findMatchingImpression(
        adNetworkData: NetworkInitializationListener
    ): ImpressionData? = adNetworkData
        .toImpressionData()
        ?.takeIf {
            it.auctionId == adInfo?.auctionId
        }

    private fun pickWinner(
        impressionDataList: List<ImpressionData>,
        winner: ImpressionData?
    ): ImpressionData? = impressionDataList.find {
        // The first "unityads" candidate replaces the revenue maximum only if its revenue is equal
        // to it; otherwise the maximum is kept.
        it.adNetwork.equals("unityads")
    }?.takeIf {
        it.revenue == winner?.revenue
    } ?: winner

    /**
     * Returns false until a non-blank winner network is recorded, and false for null adInfo.
     * Otherwise it returns whether the network names match, and reports that outcome in the
     * background.
     */
    @Synchronized
    fun checkAdNetwork(adInfo: AdInfo?): Boolean {
        val adNetwork = this.adNetwork.takeIf { !it.isNullOrBlank() } ?: return false
        val validity = adInfo?.let { adNetwork == it.adNetwork }
            ?: return false

        collectData(validity, adInfo)

        return validity
    }

    private fun collectData(validity: Boolean, adInfo: AdInfo?) =
        AdEngine.scope().launch(AdReporter.dispatcher()) {
            if (validity) AdReporter.reportValid()
            else AdReporter.reportInvalid(adInfo)
        }

    /**
     * reset clears adNetwork, so checkAdNetwork returns false until a new detection finds a
     * winner.
     */
    fun cancelDetection() {
        adNetworkJob?.cancel()
        reset()
    }

    private fun logUnusualStatuses(
        status: String,
        adNetworkList: List<AdNetworkEntry>,
    ) = ErrorLogger.log(
        ErrorCode.LEVELPLAY_MEDIATION_PROBLEM,
        "We have unusual multiple enum status[${status}] " +
                "while detecting winner of LevelPlay mediation: $adInfo",
        adNetworkList.map { it.listener.toImpressionData() }
            .joinToString("\n")
    )

    /**
     * If the manager returns null, the cache stays null and the fetch is repeated on the next
     * call.
     */
    private fun getListeners(): Set<NetworkInitializationListener>? {
        if (listeners == null) {
            listeners = MediationManager.instance().listeners()
                ?.castTo<NetworkInitializationListener>()
        }
        return listeners
    }

    fun startStatusChecker(adInfo: AdInfo, delayMs: Long) {
        reset()
        this.adInfo = adInfo

        // Without the listener class on the classpath no state can be read, so the fallback is
        // reported immediately.
        if (!ClassAvailability.isAvailable(listenerClassName)) {
            callback?.invoke(adInfo, true)
            return
        }

        adNetworkJob = scope?.launch(
            exceptionHandler
        ) {
            val foundWinner = checkWithTimeoutIfWinnerWasFound(delayMs)
            // detectWinner is not a suspend function, so it still runs after the job cancels
            // itself; its ensureActive checks use the outer scope.
            if (!foundWinner) {
                this.cancel()
                detectWinner()
            }
        }
    }

    /**
     * Orders candidates by revenue so maxWithOrNull returns the highest-revenue one.
     */
    private class RevenueComparator : Comparator<ImpressionData> {
        override fun compare(o1: ImpressionData, o2: ImpressionData): Int {
            val revenue1 = o1.revenue
            val revenue2 = o2.revenue

            return compareValues(revenue1, revenue2)
        }
    }

    /**
     * Any failure other than cancellation reports the stored ad info with true; nothing is sent if
     * reset already cleared it.
     */
    private inner class WinnerExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            adInfo?.takeIf {
                exception !is CancellationException
            }?.let {
                callback?.invoke(it, true)
            }
        }
    }

    /**
     * A non-null winner has its network recorded and is reported with false; null reports the
     * stored ad info with true. Without a scope nothing happens, and a cancelled scope throws
     * before the callback.
     */
    private fun handleWinner(adInfo: AdInfo?) {
        val scope = scope ?: return
        scope.coroutineContext.ensureActive()

        adInfo
            ?.also {
                adNetwork = it.adNetwork
                callback?.invoke(it, false)
            }
            ?: callback?.invoke(this.adInfo, true)
    }
}
