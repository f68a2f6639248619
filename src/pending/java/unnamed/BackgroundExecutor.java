/*
 * Runs model-load tasks one at a time on a single background thread and hands back a FutureTask
 * for each load.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class BackgroundExecutor {
    /**
     * A single-thread executor runs submitted loads one after another, in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Submits a new load task to the background thread. */
    public final FutureTask submit(Context context, String modelName, LoadCallback callback) {
        LoadTask loadTask = new LoadTask(context, modelName, callback);
        // The single-argument FutureTask constructor takes a Callable, so the load's result is
        // available from the returned task's get().
        FutureTask task = new FutureTask<>(loadTask);
        executor.execute(task);
        return task;
    }
}
