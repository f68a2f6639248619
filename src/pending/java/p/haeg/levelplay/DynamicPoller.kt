package p.haeg.levelplay

import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Polls content until it returns non-null, growing the delay between tries, bounded by a timeout
 * and an optional attempt limit, and optionally persisting how long a successful poll took.
 */
class DynamicPoller<T> private constructor(val params: DynamicPollerParams) {
    private var defaultDuration: Long = params.initialDelay
    private var storedDurations: StoredDurations? = null
    private var pollingJob: Job? = null
    private var watchdogJob: Job? = null
    private val pollCount = AtomicInteger(0)
    /**
     * Null when there is no pollerId; durations are then neither loaded nor saved.
     */
    private val storageKey = params.pollerId?.let { "dynamic_poller_durations_$it" }

    private fun loadStoredDuration(): Long {
            val key = storageKey ?: return defaultDuration
            if (key.isBlank()) return defaultDuration
            val json = PollStorage.getInstance().load(key, null)
            storedDurations = json?.let { Gson().fromJson(it, StoredDurations::class.java) }
            // With no stored value a fresh StoredDurations is set, so saveDuration has something
            // to add to.
            return storedDurations?.getDuration(defaultDuration) ?: defaultDuration.also {
                storedDurations = StoredDurations()
            }
        }

    private fun saveDuration(pollingDuration: Long) {
        // A negative duration marks a poll with no result, which is never stored.
        if (pollingDuration < 0) return
        val key = storageKey ?: return
        if (key.isBlank()) return
        // Only set once loadStoredDuration has run with a usable key.
        val dur = storedDurations ?: return
        dur.addDuration(pollingDuration)
        val json = Gson().toJson(dur)
        PollStorage.getInstance().save(key, json)
    }

    private fun isPollLimitReached(): Boolean {
        val maxPolls = pollCount.get()
        // A limit below 1 means unlimited attempts.
        return params.maxPollAttempts >= 1 && params.maxPollAttempts <= maxPolls
    }

    // Cancels the polling job shortly after the timeout has passed, as a safety net.
    private fun startWatchdog() {
        watchdogJob = params.scope.launch {
            // Fires 2 ms after the timeout, by which point withTimeoutOrNull should already have
            // ended the poll.
            delay(params.timeout + 2)
            pollingJob?.cancel(cause = null)
        }
    }

    fun stopPolling() {
        pollingJob?.cancel(cause = null)
        pollingJob = null
        stopWatchdog()
    }

    private fun stopWatchdog() {
        watchdogJob?.cancel(cause = null)
        watchdogJob = null
    }
    
    fun start(content: () -> T?, callback: (T?) -> Unit): DynamicPoller<T> {
        pollingJob = params.scope.launch(
            context = params.pollingDispatcher
        ) {
            // Leaves at least 100 ms of the timeout for the first content call, e.g. timeout 3000
            // with stored 5000 gives 2900.
            defaultDuration = loadStoredDuration().coerceAtMost(params.timeout - 100)
            val (value, dur) = startPollingWithTimeoutAndMeasureDuration(content)
            coroutineScope {
                // Skips the context switch when both dispatchers are the same.
                if (params.pollingDispatcher == params.callbackDispatcher) {
                    notifyResult(value, dur, callback)
                } else {
                    withContext(params.callbackDispatcher) {
                        notifyResult(value, dur, callback)
                    }
                }
            }
            // If the poller was stopped during the callback this throws, so nothing is saved.
            ensureActive()
            saveDuration(dur)
        }
        return this
    }

    private fun reportResult(result: T?, pollingDuration: Long) {
        result?.let { }
    }

    private fun notifyResult(result: T?, duration: Long, callback: (T?) -> Unit) {
        reportResult(result, duration)
        callback(result)
    }

    /**
     * Returns null on timeout, when the attempt limit is reached, or on cancellation.
     */
    suspend fun startPollingWithTimeout(content: () -> T?): T? {
        val timeout = params.timeout
        return withTimeoutOrNull(timeout) {
            startWatchdog()
            if (!isActive) return@withTimeoutOrNull null
            delay(defaultDuration)
            var value = content()
            while (value == null) {
                // The count grows here, before the limit check, so maxPollAttempts 3 allows the
                // first call plus two retries.
                defaultDuration = computeNextDelay(defaultDuration, params.delayMultiplier)
                if (isPollLimitReached() || !isActive) return@withTimeoutOrNull null
                delay(defaultDuration)
                value = content()
            }
            value
        }
    }

    // Doubles the delay every [delayMultiplier] attempts; a zero delay becomes the attempt count.
    private fun computeNextDelay(currentDelay: Long, delayMultiplier: Int): Long {
        // With delayMultiplier 2 and 100 ms the delays go 100, 200, 200, 400; delayMultiplier must
        // not be zero, or the modulo throws.
        var curr = currentDelay
        this.pollCount.incrementAndGet()
        if (this.pollCount.get() % delayMultiplier == 0) {
            if (curr == 0L) {
                curr = pollCount.get().toLong()
            } else {
                curr *= 2
            }
        }
        return curr
    }

    private suspend fun startPollingWithTimeoutAndMeasureDuration(content: () -> T?): Pair<T?, Long> {
        val startTime = System.currentTimeMillis()
        val value = startPollingWithTimeout(content)
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime

        // Stopped here so the watchdog cannot cancel a slow callback or the save that follows.
        stopWatchdog()
        // Elapsed time uses the wall clock; -1 stands for no result.
        return value to (if (value == null) -1L else duration)
    }

    /**
     * Waits here until the [DynamicPoller] completes its task or is stopped.
     * Use this with caution. It is meant to be used in a background thread to block the thread
     * until the poller finishes its task, i.e. to do a easy alternative for Future.get().
     * If this method is called from the main thread, it returns right away when
     * [ignoreIfCalledFromUIThread] is true; otherwise an IllegalStateException is raised, as
     * blocking would freeze the UI and cause ANR!
     */
    @Throws(IllegalStateException::class)
    fun waitHereToFinish(ignoreIfCalledFromUIThread: Boolean = true) {
        SafeRunner.execute {
            if (ThreadUtils.isMainThread()) {
                if (ignoreIfCalledFromUIThread) return@execute
                error("waitHereToFinish() cannot be called from main thread as it would block the UI and cause ANR. Use a background thread instead!")
            }
            runBlocking {
                // Returns at once if polling never started or was stopped.
                pollingJob?.join()
            }
        }
    }
    
    companion object {
        /**
         * Creates a new [DynamicPoller] that repeatedly invokes [content] until it returns a
         * non-null value, then passes the result (or null if none was found) to [callback]
         */
        fun <T> create(
            dynamicPollerParams: DynamicPollerParams, content: () -> T?,
            callback: (T?) -> Unit,
        ): DynamicPoller<T> = DynamicPoller<T>(dynamicPollerParams).start(content, callback)
    }
}
