/*
 * Suspends the caller on one cancellable continuation shared by one AwaitNode per task. awaitAll
 * starts each task, registers a node on it, and then links every node to a single DisposeHandlers
 * so their registrations can all be dropped together. The count of unfinished tasks starts at the
 * task count and is updated atomically through the companion's updater.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

class AwaitAllJob(@JvmField val tasks: Array<PendingResult>) {
    @Volatile
    private var `notCompletedCount$volatile`: Int = tasks.size

    fun awaitAll(continuation: Continuation<Any?>): Any? {
        val cont = SuspendedContinuation(1, CoroutineIntrinsics.intercepted(continuation))
        cont.initCancellability()
        val tasks = this.tasks
        val size = tasks.size
        val nodes = arrayOfNulls<AwaitNode>(size)
        for (index in 0 until size) {
            val task = tasks[index]
            (task as StartableJob).start()
            val node = AwaitNode(this, cont)
            node.handle = kotlinx.coroutines.a.l(task, true, node)
            nodes[index] = node
        }
        val disposer = DisposeHandlers(nodes)
        for (index in 0 until size) {
            nodes[index]!!.setDisposer(disposer)
        }
        // Dispose the completion handlers at once if the continuation already finished,
        // otherwise do it when it gets cancelled.
        if (cont.currentState() !is PendingState) {
            disposer.disposeAll()
        } else {
            cont.invokeOnCancellation(disposer)
        }
        return cont.takeResult()
    }

    companion object {
        @JvmField
        val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AwaitAllJob> =
            AtomicIntegerFieldUpdater.newUpdater(AwaitAllJob::class.java, "notCompletedCount\$volatile")
    }
}
