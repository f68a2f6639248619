/*
 * Provides two shared executors. postExecutor posts each task to the main handler, so tasks run
 * later on that handler's thread in the order they were posted. immediateExecutor runs each task
 * on the calling thread before execute returns.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MainThreadExecutors {
    public static final Executor postExecutor;
    public static final Executor immediateExecutor;

    static {
        Executor executor = new Executor() {
            @Override
            public final void execute(Runnable r) {
                // The handler is looked up again on every execute call rather than being cached in
                // the executor.
                MainHandlerProvider.mainHandler().post(r);
            }
        };
        postExecutor = executor;
        // front-of-queue executor, built but not kept
        new Executor() {
            @Override
            public final void execute(Runnable r) {
                MainHandlerProvider.mainHandler().postAtFrontOfQueue(r);
            }
        };
        Executor directExecutor = new Executor() {
            @Override
            public final void execute(Runnable r) {
                // Runs the task on whatever thread calls execute, with no handoff or queueing.
                r.run();
            }
        };
        immediateExecutor = directExecutor;
    }

    private MainThreadExecutors() {
    }
}
