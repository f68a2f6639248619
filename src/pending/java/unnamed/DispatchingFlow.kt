/*
 * Implements a flow whose collect behaviour is selected by kind, with source and argument cast to
 * the types that kind expects. Most kinds collect the source through an adapter built from the
 * collector and the argument. Kind 4 repeats collection under a retry predicate. Kinds 5 to 7 pass
 * an array of flows together with a combine transform wrapper. A source or argument of the wrong
 * type for the kind fails with ClassCastException at the cast.
 */
package unnamed

import com.valnedor.sg.channel8news.inbox.repositories.InboxRepository
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2`
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3$2`

class DispatchingFlow(
    val kind: Int,
    val source: Any,
    val argument: Any
) : bq3<Any?> {

    /**
     * Any kind outside 0 to 13, negative values included, falls to the else branch, which casts
     * the argument to com.urbanairship.android.layout.model.t.
     */
    override suspend fun collect(collector: cq3<Any?>) {
        when (kind) {
            0 -> (source as bq3<Any?>).collect(
                com.urbanairship.automation.remotedata.a(0, collector, argument as RemoteDataTransform)
            )
            // Kinds 1 and 2 share the same source and argument types and differ only in the last
            // BranchAdapter argument, 0 or 1.
            1 -> (source as LayoutFlow).collect(BranchAdapter(collector, argument as com.urbanairship.android.layout.model.b, 0))
            2 -> (source as LayoutFlow).collect(BranchAdapter(collector, argument as com.urbanairship.android.layout.model.b, 1))
            3 -> (source as SourceFlow).collect(FlowAdapter(3, collector, argument as List<*>))
            4 -> {
                val flow = source as SourceFlow
                val retry: SuspendTransform = argument as SuspendTransform
                // attempt counts the retries granted so far and is passed to the predicate,
                // starting at 0 for the first failure.
                var attempt = 0L
                var shouldEmit = false
                // Collects the source again for as long as the predicate asks for a retry
                var cause = kotlinx.coroutines.flow.d.g(flow, collector)
                // Trace: the first run yields a cause and retry returns true with attempt 0, so
                // attempt becomes 1 and the source runs again. If that run yields null, the loop
                // exits and nothing is thrown. If retry returns false, the loop ends and the last
                // cause is rethrown.
                while (true) {
                    if (cause != null) {
                        val shouldRetry = retry.invoke(collector, cause, attempt) as Boolean
                        if (!shouldRetry) break
                        attempt++
                        shouldEmit = true
                    }
                    if (!shouldEmit) break
                    cause = kotlinx.coroutines.flow.d.g(flow, collector)
                    shouldEmit = false
                }
                if (cause != null) {
                    throw cause
                }
            }
            5 -> {
                val flows = source as Array<bq3<Any?>>
                val transform: SuspendTransform = argument as SuspendTransform
                // Kinds 5, 6 and 7 differ only in the transform type (SuspendTransform,
                // SuspendTransformOf4 or SuspendTransformOf5) and in the matching combine wrapper
                // class.
                kotlinx.coroutines.flow.internal.b.a(
                    collector,
                    CombineArrayFactory.INSTANCE,
                    `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`(null, transform),
                    flows
                )
            }
            6 -> {
                val flows = source as Array<bq3<Any?>>
                val transform: SuspendTransformOf4 = argument as SuspendTransformOf4
                kotlinx.coroutines.flow.internal.b.a(
                    collector,
                    CombineArrayFactory.INSTANCE,
                    `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2`(null, transform),
                    flows
                )
            }
            7 -> {
                val flows = source as Array<bq3<Any?>>
                val transform: SuspendTransformOf5 = argument as SuspendTransformOf5
                kotlinx.coroutines.flow.internal.b.a(
                    collector,
                    CombineArrayFactory.INSTANCE,
                    `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3$2`(null, transform),
                    flows
                )
            }
            8 -> (source as bq3<Any?>).collect(FlowAdapter(4, collector, argument as WindowLayoutListener))
            9 -> (source as kotlinx.coroutines.flow.h).collect(MappingAdapter(collector, argument as com.urbanairship.messagecenter.b, 21))
            10 -> (source as bq3<Any?>).collect(MappingAdapter(collector, argument as InboxRepository, 23))
            11 -> (source as bq3<Any?>).collect(FlowAdapter(6, collector, argument as Array<String>))
            12 -> (source as bq3<Any?>).collect(FlowAdapter(9, collector, argument as com.urbanairship.android.layout.environment.c))
            13 -> (source as bq3<Any?>).collect(FlowAdapter(10, collector, argument as com.urbanairship.android.layout.model.w))
            else -> (source as bq3<Any?>).collect(FlowAdapter(12, collector, argument as com.urbanairship.android.layout.model.t))
        }
    }
}
