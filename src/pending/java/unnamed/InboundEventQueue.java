/*
 * Queues inbound events on a named worker whose handler chain ends in the given EventProcessor,
 * and refuses new events once that worker reports SHUTDOWN.
 */
package unnamed;

import com.adobe.marketing.mobile.util.SerialWorkDispatcher$State;

public final class InboundEventQueue {
    public final com.adobe.marketing.mobile.util.b worker;

    static {
        new InboundEventQueueCompanion(0);
    }

    public InboundEventQueue(EventProcessor processor) {
        this.worker = new com.adobe.marketing.mobile.util.b("InboundEventQueueWorker",
                new PlayerHolder(new WorkHandler(new CallbackAdapter(processor, 0)), 5));
    }

    public final boolean enqueue(InboundEvent inboundEvent) {
        // A shut-down worker receives no further events; the caller gets false and a verbose log
        // line is written.
        if (this.worker.g == SerialWorkDispatcher$State.SHUTDOWN) {
            AdobeLogger.logVerbose("Assurance", "InboundEventQueueWorker", "Cannot queue event. Work dispatcher was shutdown.");
            return false;
        }
        return this.worker.b(inboundEvent);
    }
}
