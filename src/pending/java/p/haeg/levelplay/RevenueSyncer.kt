/*
 * Posts a revenue JSON on the event bus only after both a created signal and a revenue value have
 * arrived, in either order. Each flow keeps just its latest value. A loop in the given scope waits
 * for the pair, clears both caches and posts. release cancels that loop and drops the scope and
 * bus.
 */
package p.haeg.levelplay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class RevenueSyncer(private var coroutineScope: CoroutineScope?, private var eventBus: EventBus?) {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails and a newer value replaces an unconsumed
     * one; two emitRevenue calls before setCreated post only the second.
     */
    private val createdFlow = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val revenueFlow = MutableSharedFlow<JSONObject>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private var revenueJob: Job? = null

    init {
        startListening()
    }

    /**
     * After release, setCreated and emitRevenue still accept values, but nothing posts them.
     */
    fun release() {
        revenueJob?.cancel()
        revenueJob = null
        eventBus = null
        coroutineScope = null
    }

    private fun startListening() {
        // A null scope means no job is started and nothing is ever posted.
        revenueJob = coroutineScope?.launch {
            while (isActive) {
                // Each pass subscribes again and takes the latest created and revenue values. Both
                // caches are cleared after each pass, so the next pass waits for new values.
                val (_, revenue) = combine(createdFlow, revenueFlow) { created, revenue ->
                    created to revenue
                }.first()
                createdFlow.resetReplayCache()
                revenueFlow.resetReplayCache()
                // Stops the loop if it was cancelled after the pair arrived, so no event is posted
                // after release.
                ensureActive()
                eventBus?.post(EventType2.ON_REVENUE_EXTRACTED, revenue)
            }
        }
    }

    /**
     * Only the arrival matters: setCreated(false) releases a pending revenue just as true does.
     */
    fun setCreated(created: Boolean) {
        createdFlow.tryEmit(created)
    }

    fun emitRevenue(revenue: JSONObject) {
        revenueFlow.tryEmit(revenue)
    }
}
