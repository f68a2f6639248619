/*
 * Runs a repeating config sync loop in the background. Each round syncs the enabled priority
 * service, then all enabled config services at once. It then reports the round's result to the
 * callback on the callback dispatcher. Finally it waits for the shortest enabled positive timeout
 * (7200000 ms if there is none) or until a wake-up emission. Module-level state holds the loop
 * job, the pending wait job and the next result to report.
 */
package p.haeg.levelplay

import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.BackPressRegistrar
import unnamed.ContextElementBase
import unnamed.CoroutineBuilders
import unnamed.CoroutineContextMap
import unnamed.CoroutineJob
import unnamed.CoroutineScope
import unnamed.DispatcherContext
import unnamed.ExceptionHandler
import unnamed.JobHandle
import unnamed.Refreshable
import unnamed.StateFlowFactory
import unnamed.Unit

private var syncJob: CoroutineJob? = null
private var pendingSyncJob: CoroutineJob? = null
/**
 * Reported by the next callback; after each report the loop sets it to SUCCESS_PERIODIC.
 */
private var syncResult = SyncResult.SUCCESS
/**
 * wakeUpConfigSync emits here, and the waiting first() call returns early.
 */
private val wakeUpFlow: Refreshable<Unit> = StateFlowFactory.create(0)


fun synchronizeConfigCoroutines(
    serviceCoroutineDispatcher: DispatcherContext,
    callbackCoroutineDispatcher: DispatcherContext,
    callback: SyncCallback,
    priorityService: PriorityRunnable,
    vararg configServices: ConfigService
) {
    // Cancels any earlier loop, so starting a new sync replaces the old one.
    cancelConfigSync()

    syncJob = CoroutineBuilders.launch(
        ScopeProvider.instance.scope(),
        serviceCoroutineDispatcher + createExceptionHandler(callbackCoroutineDispatcher, callback)
    ) {
        while (BackPressRegistrar.isActive(this)) {
            // first sync the given service, then the config services
            createTasks(this, arrayOf(priorityService), callback).awaitAll()
            // The priority tasks must all finish before any config service task is created.
            createTasks(this, configServices, callback).awaitAll()

            // invoke user cb
            invokeCallback(callbackCoroutineDispatcher, callback, syncResult, *configServices)

            // wait for min timeout period or until wake up call
            val timeoutInMillis =
                getMinTimeout(configServices).takeIf { it > 0 } ?: 7200000L

            syncResult = SyncResult.SUCCESS_PERIODIC
            try {
                // The wait is a child job; join suspends the loop until the timeout returns null
                // or the flow yields a value.
                pendingSyncJob = CoroutineBuilders.launch(this) {
                    withTimeoutOrNull(timeoutInMillis) {
                        wakeUpFlow.first()
                    }
                }
                pendingSyncJob?.join()
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}

private fun cancelConfigSync() {
    syncJob?.cancel(null)
}

fun wakeUpConfigSync() {
    CoroutineBuilders.launch(ScopeProvider.instance.scope()) {
        wakeUpFlow.emit(Unit)
    }
}

/**
 * Disabled services and non-positive timeouts are dropped, and an empty result gives 0.
 */
private fun getMinTimeout(configServiceList: Array<out ConfigService>): Long = configServiceList
    .mapNotNull { it.timeoutMillis().takeIf { timeout -> it.isEnabled() && timeout > 0 } }
    .minOrNull() ?: 0


private suspend fun createTasks(
    coroutineScope: CoroutineScope, configServiceList: Array<out ConfigService>, callback: SyncCallback
): List<JobHandle> {

    val list = mutableListOf<JobHandle>()

    for (service in configServiceList) {

        // Disabled services get no task and no onTaskCompleted call.
        if (!service.isEnabled()) continue
        val task = CoroutineBuilders.async(coroutineScope) {
            service.sync(callback)
        }
        // onTaskCompleted is tied to the task's completion, not run right after launch.
        task.invokeOnCompletion {
            service.onTaskCompleted()
        }
        list.add(task)

    }
    return list
}

fun invokeCallback(
    callbackCoroutineDispatcher: DispatcherContext, callback: SyncCallback, result: SyncResult, vararg ahServices: ConfigService
) {

    // onBeforeCallback runs on the caller's thread before the callback is launched; the exception
    // handler passes no services here.
    for (service in ahServices) {
        service.onBeforeCallback()
    }
    CoroutineBuilders.launch(ScopeProvider.instance.scope(), callbackCoroutineDispatcher) {
        callback.onSyncResult(result)
    }
}

// Logs uncaught failures and reports FAILURE_AND_STOP to the callback.
private fun createExceptionHandler(callbackCoroutineDispatcher: DispatcherContext, callback: SyncCallback): ExceptionHandler {
    return object : ContextElementBase(ExceptionHandler.HandlerKey), ExceptionHandler {
        override fun handleException(context: CoroutineContextMap, exception: Throwable) {
            ErrorLogger.log(exception)
            invokeCallback(callbackCoroutineDispatcher, callback, SyncResult.FAILURE_AND_STOP)
        }
    }
}
