/*
 * Lazily creates one single-thread executor whose threads come from a NamedThreadFactory, and
 * hands that same instance to every later getExecutor caller.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static ExecutorService executor;

    private BackgroundExecutors() {
    }

    public static synchronized Executor getExecutor() {
        ExecutorService executorService;
        synchronized (BackgroundExecutors.class) {
            // Only a call that finds the field null creates the executor.
            if (executor == null) {
                int i = AudioSessionUtil.SDK_INT;
                executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:BackgroundExecutor", 3));
            }
            executorService = executor;
        }
        return executorService;
    }
}
