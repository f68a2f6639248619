/*
 * Captures a target, an extra value and two flags, and can be used in two ways. As a Dispatchable
 * it forwards those values and the incoming event to Broadcaster.dispatch. As a Callback it writes
 * an event from a Payload together with the index of a PlaybackState. The constructor chosen
 * decides which method can work: calling the other one fails its casts with ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

public final class DeferredCallback2 implements Dispatchable, plugin.core.events.Callback {
    /**
     * Holds a Broadcaster when built by the first constructor and a Payload when built by the
     * second; extra holds an Event or a PlaybackState to match.
     */
    public final Object target;
    public final boolean flag;
    public final boolean flagAlt;
    public final Object extra;

    public DeferredCallback2(plugin.core.events.Broadcaster target, plugin.core.events.Event extra, boolean flag, boolean flagAlt) {
        this.target = target;
        this.extra = extra;
        this.flag = flag;
        this.flagAlt = flagAlt;
    }

    public DeferredCallback2(Payload payload, boolean flag, boolean flagAlt, PlaybackState resolved) {
        this.target = payload;
        this.flag = flag;
        this.flagAlt = flagAlt;
        this.extra = resolved;
    }

    @Override
    public void dispatch(plugin.core.events.Event event) {
        plugin.core.events.Broadcaster.dispatch(
                (plugin.core.events.Broadcaster) this.target,
                (plugin.core.events.Event) this.extra,
                this.flag,
                this.flagAlt,
                event
        );
    }

    @Override
    public void deliver(KeyEquivalent writer, int entryId) throws RemoteException {
        Payload payload = (Payload) this.target;
        PlaybackState resolved = (PlaybackState) this.extra;
        // The index is read from the state when deliver runs, not when the callback is built.
        int windowIndex = resolved.index;
        writer.writeEvent(entryId, payload, this.flag, this.flagAlt, windowIndex);
    }
}
