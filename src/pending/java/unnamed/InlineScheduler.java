/*
 * Runs submitted work synchronously on the calling thread and rejects every delayed or periodic
 * request with UnsupportedOperationException. One shared scheduler and one shared worker are
 * created in the static initializer, and createWorker hands out that same worker each time.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

public final class InlineScheduler extends Scheduler {
    public static final InlineScheduler instance;
    public static final InlineScheduler.InlineWorker worker;
    /**
     * Returned by every scheduleDirect call and disposed once in the static block, because the
     * work has already finished by the time a handle is returned.
     */
    public static final DisposableHandle disposedTask;

    private InlineScheduler() {
    }

    @Override
    public final DisposableHandle scheduleDirect(Runnable runnable) {
        runnable.run();
        return disposedTask;
    }

    @Override
    public final DisposableHandle scheduleDirectDelayed(Runnable runnable, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException("This scheduler doesn't support delayed execution");
    }

    @Override
    public final DisposableHandle scheduleDirectPeriodically(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException("This scheduler doesn't support periodic execution");
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return worker;
    }

    static {
        instance = new InlineScheduler();
        worker = new InlineScheduler.InlineWorker();
        disposedTask = io.reactivex.disposables.a.a(Functions.b);
        disposedTask.dispose();
    }

    public static final class InlineWorker extends Scheduler.Worker {
        @Override
        public final DisposableHandle scheduleDelayed(Runnable runnable, long delay, TimeUnit unit) {
            throw new UnsupportedOperationException("This scheduler doesn't support delayed execution");
        }

        @Override
        public final void schedule(Runnable command) {
            // The command runs to completion before schedule returns, so anything it throws
            // reaches the caller directly.
            command.run();
            InlineScheduler scheduler = InlineScheduler.instance;
        }

        @Override
        public final DisposableHandle schedulePeriodically(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
            throw new UnsupportedOperationException("This scheduler doesn't support periodic execution");
        }

        /**
         * Disposal does nothing and isDisposed stays false, so the shared worker keeps accepting
         * work after any caller disposes it.
         */
        @Override
        public final void dispose() {
        }

        @Override
        public final boolean isDisposed() {
            return false;
        }
    }
}
