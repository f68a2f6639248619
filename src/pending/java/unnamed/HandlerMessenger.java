/*
 * Wraps an Android Handler so that messages are sent, posted and removed through one object. It
 * hands out message wrappers drawn from a static pool shared by every instance and guarded by
 * synchronizing on the pool list itself. obtainMessage fills a pooled wrapper with a message
 * created by the wrapped handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger {
    public static final ArrayList messagePool = new ArrayList<>(50);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    // Reuses a pooled message wrapper when one is available.
    public static PooledMessage obtain() {
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            // An empty pool yields a new wrapper instead of waiting for one to be returned.
            if (arrayList.isEmpty()) {
                return new PooledMessage(0);
            }
            // Taking the last element avoids shifting the remaining entries of the list.
            return (PooledMessage) arrayList.remove(arrayList.size() - 1);
        }
    }

    public final PooledMessage obtainMessage(int i, Object obj) {
        PooledMessage pooledMessageObtain = obtain();
        pooledMessageObtain.message = this.handler.obtainMessage(i, obj);
        return pooledMessageObtain;
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final void removeMessages(int i) {
        // Message code 0 is rejected before removal, so callers must use nonzero codes with this
        // method.
        Assertions.checkArgument(i != 0);
        this.handler.removeMessages(i);
    }

    public final void sendEmptyMessage(int i) {
        this.handler.sendEmptyMessage(i);
    }
}
