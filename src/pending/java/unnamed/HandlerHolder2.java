/*
 * Mutable holder pairing a DrmEventListener with a Handler; both fields start null.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder2 {
    public DrmEventListener callback;
    public Handler handler;
}
