/*
 * Executor that hands each submitted Runnable to a Handler bound to the Android main looper, so
 * every command runs on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        Handler handler = this.handler;
        // post only queues the command, so execute returns before the command runs, even when it
        // is called from the main thread.
        handler.post(command);
    }
}
