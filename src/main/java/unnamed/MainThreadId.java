/*
 * Reads the Android main looper's thread id once, at class initialization, into a constant; any
 * exception during the lookup leaves it -1.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThreadId {
    public static final long MAIN_THREAD_ID = getMainThreadId();

    private static long getMainThreadId() {
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            id = -1L;
        }

        return id;
    }
}
