/*
 * Wraps a Handler and hands out PooledMessage holders, drawing from a static list shared by every
 * instance before allocating new ones.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessagePool {
    /**
     * Access is guarded by synchronizing on this list; 50 is only its initial capacity, not a
     * limit.
     */
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public MessagePool(Handler handler) {
        this.handler = handler;
    }

    // Reuses a pooled message if one is available.
    public static PooledMessage obtain() {
        PooledMessage pooledMessage;
        ArrayList arrayList = pool;
        synchronized (arrayList) {
            // Takes from the end so the removal shifts no other elements.
            pooledMessage = arrayList.isEmpty() ? new PooledMessage(0) : (PooledMessage) arrayList.remove(arrayList.size() - 1);
        }
        return pooledMessage;
    }

    public final void sendEmpty(int i) {
        this.handler.sendEmptyMessage(i);
    }

    public final PooledMessage obtainMessage(int i, Object obj) {
        PooledMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(i, obj);
        return obtain;
    }
}
