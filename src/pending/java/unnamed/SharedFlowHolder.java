/*
 * Wraps a shared flow of events created with a buffer of 16 that drops the oldest entry on
 * overflow, and offers emit for suspending and a non-suspending try-emit.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class SharedFlowHolder implements SharedFlowApi {
    public final kotlinx.coroutines.flow.i events;

    public SharedFlowHolder() {
        // DROP_OLDEST means a full buffer discards its oldest event to make room instead of
        // suspending the sender.
        this.events = StateFlowFactory.createSharedFlow(
            0,
            16,
            BufferOverflow.DROP_OLDEST,
            1
        );
    }

    public final Object emitEvent(Event event, SuspendContinuation continuation) {
        Object result = this.events.emit(event, continuation);
        // The suspended marker is passed through so the caller suspends; any other result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    public final boolean tryEmitEvent(Event event) {
        // Returns whether the event was accepted without suspending.
        return this.events.c(event);
    }
}
