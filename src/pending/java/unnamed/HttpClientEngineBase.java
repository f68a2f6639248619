/*
 * Base for HTTP client engines that lazily builds a dispatcher and a coroutine context and closes
 * at most once, using an atomic flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class HttpClientEngineBase implements io.ktor.client.engine.a {

    // The updaters find their fields by these names
    public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(HttpClientEngineBase.class, "closed");
    public static final AtomicIntegerFieldUpdater clientRefCountUpdater = AtomicIntegerFieldUpdater.newUpdater(HttpClientEngineBase.class, "clientRefCount$internal");
    private volatile int closed = 0;
    /**
     * Keep this exact name and the volatile modifier, since the updater looks the field up by
     * name.
     */
    public volatile int clientRefCount$internal = 0;

    public final Lazy2 dispatcher = kotlin.b.a(new HttpEngineLazyInit(this, 0));

    public final Lazy2 contextValue = kotlin.b.a(new HttpEngineLazyInit(this, 1));

    @Override
    public final void close() {
        // Only one caller wins the switch from 0 to 1; later calls do nothing.
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            CoroutineContextElement job = this.getCoroutineContext().get(CoroutineJob.KEY);
            // Only a completable job is completed; any other job, or none, leaves the context
            // untouched.
            if (job instanceof CompletableJobElement) {
                ((JobSupportBase) job).complete();
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The first access builds the context lazily, so close may cause it to be created.
        return (CoroutineContext) this.contextValue.getValue();
    }
}
