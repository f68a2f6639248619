/*
 * A process-wide singleton that sends a touch event to every registered sink, each on that sink's
 * own serial executor. dispatch casts each listener to TouchSink. The sink's eventSerialQueue must
 * therefore be set before any dispatch reaches it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ListenerRegistry5 {
    public static final ConstructorMarker marker = new ConstructorMarker(0);
    public static final ListenerRegistry5 INSTANCE = new ListenerRegistry5();
    public final ArrayList<TouchEventSink> listeners = new ArrayList<>();

    private ListenerRegistry5() {
    }

    public final void dispatch(TouchHolder event) {
        for (TouchEventSink listener : this.listeners) {
            TouchSink sink = (TouchSink) listener;
            Executor queue = sink.eventSerialQueue;
            if (queue == null) {
                // This helper throws when the executor is unset, so the next line never runs.
                RuntimeChecks.throwUninitialized("eventSerialQueue");

                throw null;
            }
            // Queues a kind-14 task that carries the event and the sink, so the sink handles the
            // event on its executor and not on the caller's thread.
            queue.execute(new ActionRunnable(14, event, sink));
        }
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(int unused) {
            this();
        }
    }
}
