/*
 * Mutable pair of a Handler and a DrmEventListener, both null until assigned.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public Handler handler;
    public DrmEventListener listener;
}
