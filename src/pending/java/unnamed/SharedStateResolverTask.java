/*
 * Resolves a pending standard shared state for one extension and version. The supplied map is
 * cloned, then a task carrying the hub, version, name and clone runs on the event hub's executor,
 * and the caller blocks until it finishes. A failed clone does not abort the resolution: it is
 * logged and the state resolves with null instead.
 */
package unnamed;

import com.adobe.marketing.mobile.SharedStateResolver;
import com.adobe.marketing.mobile.internal.eventhub.EventHub;
import com.adobe.marketing.mobile.internal.eventhub.SharedStateType;

import java.util.Map;

public final class SharedStateResolverTask implements SharedStateResolver {

    public final EventHub eventHub;
    public final String extensionName;
    public final int version;

    public SharedStateResolverTask(EventHub hub, String extensionName, int version) {
        this.eventHub = hub;
        this.extensionName = extensionName;
        this.version = version;
    }

    @Override
    public void resolve(Map map) {
        try {
            Map clonedState;
            try {
                clonedState = com.adobe.marketing.mobile.util.a.b(0, map);
            } catch (Exception e) {
                CoreLogger.logMessage("MobileCore", "EventHub",
                        "Resolving pending " + SharedStateType.STANDARD + " shared state for extension \"" + this.extensionName
                        + "\" and version " + this.version + " with null - Clone failed with exception " + e);
                clonedState = null;
            }
            // get() blocks until the task has run. It reports the task's failure as
            // ExecutionException, or throws InterruptedException if the wait is interrupted, and
            // both reach the outer catch.
            this.eventHub.e().submit(new DeferredTask3(this.eventHub, this.version, this.extensionName, clonedState, 1)).get();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the executor without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
