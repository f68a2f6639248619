/*
 * Base for data sources that send transfer events to registered TransferListener objects:
 * initializing, start, bytes transferred and end. The DataSpec given at start is kept and passed
 * with the later byte and end events. It is cleared once the end event has been sent. For those
 * events to carry a spec, transferStarted must come before bytesTransferred and transferEnded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseTransferSource implements DataSource {
    public final ArrayList listeners;
    public final boolean isNetwork;
    /**
     * Kept equal to the list size, because listeners are only added through addTransferListener;
     * each notify loop runs up to this count.
     */
    public int listenerCount;
    public DataSpec dataSpec;
    public BaseTransferSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        listeners = new ArrayList(1);
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        Objects.requireNonNull(transferListener);
        // A listener already in the list is skipped, so it gets each event once.
        if (!listeners.contains(transferListener)){
            listeners.add(transferListener);
            listenerCount++;
        }
    }

    public final void transferInitializing(DataSpec dataSpec) {
        for (int i = 0; i < listenerCount; i++) {
            ((TransferListener) listeners.get(i)).onTransferInitializing(this, dataSpec, isNetwork);
        }
    }

    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < listenerCount; i++) {
            ((TransferListener) listeners.get(i)).onTransferStart(this, dataSpec, isNetwork);
        }
    }

    public final void bytesTransferred(int i) {
        DataSpec dataSpec = this.dataSpec;
        int i2 = AudioSessionUtil.SESSION_ID;
        for (int i3 = 0; i3 < listenerCount; i3++) {
            ((TransferListener) listeners.get(i3)).onBytesTransferred(this, dataSpec, isNetwork, i);
        }
    }

    public final void transferEnded() {
        DataSpec dataSpec = this.dataSpec;
        int i = AudioSessionUtil.SESSION_ID;
        for (int i2 = 0; i2 < listenerCount; i2++) {
            ((TransferListener) listeners.get(i2)).onTransferEnd(this, dataSpec, isNetwork);
        }
        // Cleared after notifying, so a later bytesTransferred or transferEnded without a new
        // transferStarted passes null.
        this.dataSpec = null;
    }
}
