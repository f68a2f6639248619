/*
 * Keeps a four-thread pool in executor and posts runnables to the main looper through a Handler
 * created on first use.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MainThreadExecutor2 {
    /**
     * volatile lets the double-checked creation in postToMain publish the handler to every thread.
     */
    public volatile Handler mainHandler;

    public final Executor executor = Executors.newFixedThreadPool(4);

    // The argument is not used.
    public MainThreadExecutor2(int i) {
    }

    public final void postToMain(Runnable task) {
        // The lock is taken only while no handler exists, and the second check stops two racing
        // callers from each creating one.
        if (mainHandler == null) {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = AsyncHandlers.create(Looper.getMainLooper());
                }
                UnitValue unitValue = UnitValue.INSTANCE;
            }
        }
        Handler handler = mainHandler;
        // When no handler could be created, the task is not posted.
        if (handler != null) {
            handler.post(task);
        }
    }

    public MainThreadExecutor2() {
        this(0);
    }
}
