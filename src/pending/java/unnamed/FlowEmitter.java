/*
 * Flow collector that forwards each emitted value to the send method of its sink.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowEmitter implements FlowCollector {

    public final SuspendingSink target;

    public FlowEmitter(ListenerCallback target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation2) {
        Object result = target.send(continuation2, value);
        // The suspension marker must be passed back as-is so the caller suspends; any other send
        // result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
