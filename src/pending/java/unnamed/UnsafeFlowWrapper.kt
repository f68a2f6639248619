/*
 * Runs transform around an upstream flow: when stateId is 0 it runs after the upstream finishes,
 * and otherwise it runs with any throwable d.g reports. Visibility errors are suppressed so the
 * internal SafeCollector can be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector

internal class UnsafeFlowWrapper(
    private val upstream: Flow2,
    private val transform: TriFunction,
    private val stateId: Int,
) : Flow2 {
    override suspend fun collect(collector: FlowCollector2) {
        if (stateId == 0) {
            // onCompletion
            try {
                upstream.collect(collector)
            } catch (th: Throwable) {
                kotlinx.coroutines.flow.d.b(ThrowingCollector(th), transform, th)
                // The throwable is rethrown after d.b, so the completion call with null happens
                // only when the upstream finishes normally.
                throw th
            }
            val safeCollector = SafeCollector(collector, coroutineContext)
            try {
                transform.invoke(safeCollector, null)
            } finally {
                safeCollector.releaseIntercepted()
            }
        } else {
            // catch
            val th = kotlinx.coroutines.flow.d.g(upstream, collector)
            th?.also {
                transform.invoke(collector, it)
            }
        }
    }
}
