/*
 * Publish/subscribe keyed by EventType. subscribe keeps callbacks in an insertion-ordered set per
 * event. post runs a snapshot of an event's listeners, each in its own async child of one
 * coroutine launched on the given scope, then calls onComplete. Each child is also kept in
 * asyncTasks until it finishes, so postAll can wait on invocations still running and
 * clearAsyncTasks or reset can cancel them. A listener error other than cancellation is logged
 * instead of propagated, so it does not cancel the other listeners.
 */
package p.haeg.levelplay

import java.util.Collections
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import unnamed.mw1

class EventBus(private val coroutineScope: CoroutineScope) {

    /**
     * Values are synchronized sets because callers can subscribe from several threads at once.
     */
    private val listenersByEvent =
        ConcurrentHashMap<EventType, MutableSet<(Any?) -> Unit>>()
    private val pendingCallbacks =
        ConcurrentHashMap<EventType, MutableList<(Any?) -> Unit>>()
    /**
     * Holds only unfinished listener invocations per event; each removes itself when it completes.
     */
    private val asyncTasks =
        ConcurrentHashMap<EventType, MutableList<Job>>()

    @Synchronized
    fun reset() {
        // Any failure while clearing is swallowed; listeners are cleared before tasks are
        // cancelled.
        runCatching {
            clearListeners()
            clearAsyncTasks()
        }
    }

    fun unsubscribe(data: EventDataEntry<*>?) {
        data?.let {
            unsubscribe(it.event, it.callback)
            it.release()
        }
    }

    fun unsubscribeAll(events: List<EventDataEntry<*>>) {
        events.forEach { e ->
            unsubscribe(e.event, e.callback)
            e.release()
        }
    }

    fun subscribe(data: EventDataEntry<*>?) {
        data?.callback?.let { subscribe(data.event, it) }
    }

    fun subscribeAll(events: List<EventDataEntry<*>>) {
        events.forEach { e -> e.callback?.let { subscribe(e.event, it) } }
    }

    @Synchronized
    fun post(event: EventType, data: Any?, onComplete: () -> Unit) {
        val list = listenersByEvent[event]
        // With no listeners, onComplete runs synchronously on the caller's thread.
        if (list.isNullOrEmpty()) {
            onComplete()
            return
        }

        // Snapshot listeners for this post
        val toInvoke = list.toSet()

        // launch returns at once, so the lock covers only scheduling; listeners run later, outside
        // it.
        val postJob = coroutineScope.launch {
            val asyncJobs = Collections.synchronizedList(LinkedList<Deferred<Unit>>())

            // Enqueue all listener invocations within this coroutine
            toInvoke.forEach { func -> enqueueAsync(func, data, asyncJobs) }

            // Register async tasks so postAll can track them
            addAsyncTasks(event, asyncJobs)

            // Await all invocations in the same coroutine — if this coroutine is cancelled,
            // 'await' will throw CancellationException and the cancellation will propagate.
            asyncJobs.awaitAll()
        }

        // Call the callback on success or on cancellation/failure
        postJob.invokeOnCompletion { onComplete() }
    }

    fun post(event: EventType, data: Any?) {
        post(event, data) {}
    }

    private fun CoroutineScope.enqueueAsync(
        func: (Any?) -> Unit,
        arg: Any?,
        awaitList: MutableList<Deferred<Unit>>
    ) {
        // A CancellationException is rethrown so a cancelled post stops; any other failure to
        // start a child is logged and that listener is skipped.
        runCatching {
            awaitList.add(
                async {
                    mw1.F(this)
                    // Because invokeSafely swallows non-cancellation errors, each Deferred
                    // completes normally and awaitAll fails only on cancellation.
                    invokeSafely(func, arg)
                }
            )
        }.onFailure { th ->
            if (th is CancellationException) throw th
            ErrorLogger.log(th)
        }
    }

    /**
     * The event's list is created on first use and kept afterwards, even when empty.
     */
    private fun addAsyncTasks(event: EventType, jobs: List<Deferred<Unit>>) {
        asyncTasks
            .getOrPut(event) { Collections.synchronizedList(LinkedList()) }
            .apply {
                jobs.forEach { job ->
                    add(job)
                    job.invokeOnCompletion { remove(job) }
                }
            }
    }

    private fun invokeSafely(eventFunc: (Any?) -> Unit, data: Any?) {
        try {
            eventFunc(data)
        } catch (th: Throwable) {
            if (th is CancellationException) throw th
            ErrorLogger.log(th)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(event: EventType, callback: (T) -> Unit) {
        // The cast is unchecked, so a callback whose type does not match the posted data fails
        // when it runs; invokeSafely then logs the error.
        val function = SafeRunner.runSafely { callback as (Any?) -> Unit }
        function?.let {
            // As a set, the same callback instance subscribed twice is stored once and runs once
            // per post.
            listenersByEvent
                .getOrPut(event) { Collections.synchronizedSet(LinkedHashSet()) }
                .add(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> unsubscribe(event: EventType, callback: ((T) -> Unit)?) {
        // Removes by equality with the instance given to subscribe; an unknown event or null
        // callback changes nothing.
        listenersByEvent[event]?.let { set ->
            (set as MutableSet<Any?>).remove(callback)
        }
    }

    /**
     * Posts nothing; it waits for invocations from earlier posts. Example: A has two running tasks
     * and B none, so [A, B] joins those two, then calls onComplete.
     */
    fun postAll(events: Array<EventType>, onComplete: () -> Unit) {
        if (events.isEmpty()) {
            onComplete()
            return
        }

        // Collect all currently registered tasks first
        val tasks = LinkedList<Job>()
        // Taken now: invocations registered after this point are not awaited.
        events.forEach { event ->
            asyncTasks[event]?.let { tasks.addAll(it) }
        }

        if (tasks.isEmpty()) {
            onComplete()
            return
        }

        // joinAll waits for failed or cancelled jobs without throwing.
        val postAllJob = coroutineScope.launch {
            mw1.F(this)
            // wait for every collected task in the same coroutine
            tasks.joinAll()
        }

        // Call the callback on success or on cancellation/failure
        postAllJob
            .invokeOnCompletion { onComplete() }
    }

    fun clearPendingCallbacks() {
        pendingCallbacks.forEach { (_, cbs) -> cbs.clear() }
        listenersByEvent.clear()
    }

    /**
     * The list is copied under its own lock because cancelling fires the removal handlers, which
     * modify that same list.
     */
    fun clearAsyncTasks() {
        asyncTasks.forEach { (_, jobs) ->
            synchronized(jobs) { jobs.toList() }.forEach { it.cancel(null) }
            jobs.clear()
        }
        asyncTasks.clear()
    }

    /**
     * clearPendingCallbacks also empties each pending-callback list.
     */
    fun clearListeners() {
        listenersByEvent.forEach { (_, set) -> set.clear() }
        listenersByEvent.clear()
        clearPendingCallbacks()
    }
}
