/*
 * Holds a target, a payload and a timestamp so that one object can act as a listener event, a task
 * continuation, a remote-call callback or a critical section. Each interface method casts target
 * and payload to the types it needs and forwards all three values to a single static helper or
 * callback. switching_field is read only by invoke, where 0 picks the analytics dispatch and any
 * other value picks the rendered-first-frame event. The creator must store objects of the types
 * the called method casts to, or that call fails with ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class DeferredCallback implements ListenerSet.Event, Continuation, ListenerSetEvent, PlayerEventCall, SynchronizationGuard.CriticalSection {
    public final int switching_field;
    public final Object target;
    public final long timestamp;
    public final Object payload;

    /**
     * Sets switching_field to 1, which only invoke reads. This form pairs with then, which passes
     * handler, timestamp and map to ConfigFetchHandler.e.
     */
    public DeferredCallback(final ConfigFetchHandler configFetchHandler, final long j, final HashMap hashMap) {
        this.switching_field = 1;
        this.target = configFetchHandler;
        this.timestamp = j;
        this.payload = hashMap;
    }

    @Override
    public final void call(final RemoteCallback remoteCallback, final int i) throws RemoteException {
        EventRecord eventRecord = (EventRecord) this.target;
        EventBody eventBody = (EventBody) this.payload;
        remoteCallback.report(eventRecord.id, i, eventBody.encode(true), this.timestamp);
    }

    @Override
    public final Object execute() {
        return Uploader.g((Uploader) this.target, (TransportContext) this.payload, this.timestamp);
    }

    @Override
    public final void invoke(final Object o) {
        long j = this.timestamp;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.switching_field) {
            case 0:
                AnalyticsCollector.g0((AnalyticsListener.EventTime) obj2, obj, j, (AnalyticsListener) o);
                return;
            default:
                PlaybackEventTime eventTime = (PlaybackEventTime) obj2;
                ((Descriptor) o).onRenderedFirstFrame(eventTime, obj, j);
                return;
        }
    }

    @Override
    public final Object then(final Task task) {
        return ConfigFetchHandler.e((ConfigFetchHandler) this.target, this.timestamp, (HashMap) this.payload, task);
    }

    /**
     * Takes target, payload, timestamp and then the invoke selector, an order unlike that of the
     * ConfigFetchHandler constructor.
     */
    public DeferredCallback(final Object target, final Object payload, final long timestamp, final int i) {
        this.switching_field = i;
        this.target = target;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
