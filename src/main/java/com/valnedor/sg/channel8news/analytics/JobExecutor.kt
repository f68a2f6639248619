package com.valnedor.sg.channel8news.analytics

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class JobExecutor(private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)) {
    private val sharedFlow = MutableSharedFlow<Job>(2, 20)

    init {
        // Joining each emitted job in order runs the lazily started jobs one after another
        scope.launch(start = CoroutineStart.UNDISPATCHED) { sharedFlow.onEach { it.join() }.collect() }
    }

    fun executeJob(start: CoroutineStart = CoroutineStart.LAZY, block: suspend CoroutineScope.() -> Unit) {
        // A LAZY job starts only when the collector joins it; tryEmit returns false once the
        // collector falls 22 jobs behind (2 replay plus 20 extra slots), and the job then starts at once.
        val job = scope.launch(start = start , block = block)
        if (!sharedFlow.tryEmit(job)) job.start()
    }
}
