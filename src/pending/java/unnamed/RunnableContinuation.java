/*
 * Adapts one Runnable to two callback shapes: run_2 runs it directly, while then passes it with
 * the finished Task to CrashlyticsWorker.d and returns that call's result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class RunnableContinuation implements Continuation, p.haeg.w.e5.a {
    public final Runnable runnable;

    public RunnableContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run_2() {
        runnable.run();
    }

    @Override
    public Object then(Task task) {
        return CrashlyticsWorker.d(runnable, task);
    }
}
