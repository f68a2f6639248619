package com.valnedor.sg.channel8news.analytics

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class JobExecutor(private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)) {
    private val sharedFlow = MutableSharedFlow<Job>(2, 20)

    init {
        // Joining each emitted job in order runs the lazily started jobs one after another
        sharedFlow.onEach { it.join() }.launchIn(scope)
    }

    fun executeJob(start: CoroutineStart = CoroutineStart.LAZY, block: suspend CoroutineScope.() -> Unit) {
        // A LAZY job starts only when the collector joins it; tryEmit returns false once the
        // collector falls 22 jobs behind (2 replay plus 20 extra slots).
        sharedFlow.tryEmit(scope.launch(start = start , block = block))
    }
}
