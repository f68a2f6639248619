/*
 * Collects upstream through a wrapper built from this flow, a value holder and the downstream
 * collector.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class TransformFlow(
    val upstream: bq3<Any?>,
    val transform: Function1<Continuation<Any?>?, Any?>,
    val scope: g54
) : bq3<Any?> {

    override suspend fun collect(collector: cq3<Any?>) {
        // The holder is created on each collect call and set to NO_VALUE, so each collection
        // starts from NO_VALUE.
        val holder = Ref.ObjectRef<Any?>()
        holder.element = ReasonFormatter.NO_VALUE

        upstream.collect(kotlinx.coroutines.flow.c(this, holder, collector))
    }
}
