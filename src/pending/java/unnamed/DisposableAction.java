/*
 * Disposal handle whose kind picks what to undo: kind 0 removes a pending Runnable from an
 * EventData handler, and any other kind passes a String id and a Function1 observer to
 * MulticastFileObserver.Companion.a.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import kotlin.jvm.functions.Function1;

public final class DisposableAction implements DisposableHandle2 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DisposableAction(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                EventData eventData = (EventData) owner;
                Runnable timerRunnable = (Runnable) payload;
                // Drops only posts still waiting in the queue; a run already in progress is not
                // stopped.
                eventData.handler.removeCallbacks(timerRunnable);
                return;
            default:
                String id = (String) owner;
                Function1 observer = (Function1) payload;
                MulticastFileObserver.Companion.a(id, observer);
                return;
        }
    }
}
