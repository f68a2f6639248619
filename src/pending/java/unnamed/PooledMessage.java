/*
 * Wraps an Android Message so that wrappers can be reused through the shared
 * HandlerMessenger.messagePool list.
 */
package unnamed;

import android.os.Message;

import java.util.ArrayList;

public final class PooledMessage {
    public Message message;

    private PooledMessage() {
    }
    public final void recycle() {
        this.message = null;
        ArrayList arrayList = HandlerMessenger.messagePool;
        synchronized (arrayList) {
            // The pool is capped at 50 wrappers, and any wrapper recycled beyond that is simply
            // dropped.
            if (arrayList.size() < 50) {
                arrayList.add(this);
            }
        }
    }
    public final void sendAndRecycle() {
        Message message = this.message;
        // A null message throws here, before sending or recycling.
        message.getClass();
        message.sendToTarget();
        // After this call the wrapper sits in the pool with no message, so callers must not touch
        // it again.
        recycle();
    }
    public PooledMessage(int i) {
        // The int argument is ignored.
        this();
    }
}
