/*
 * Fans onStart and onStop out to every listener in the public list, in insertion order, passing
 * the same long value to each.
 */
package unnamed;

import java.util.ArrayList;

public class ListenerDispatcher implements StartStopListener {
    public final ArrayList<StartStopListener> listeners = new ArrayList<>();

    @Override // unnamed.StartStopListener
    public final void onStart(long j) {
        // Iterating over a copy lets a listener add or remove listeners during the callback
        // without ConcurrentModificationException; such changes take effect from the next event.
        for (StartStopListener startStopListener : new ArrayList<>(this.listeners)) {
            startStopListener.onStart(j);
        }
    }

    @Override // unnamed.StartStopListener
    public final void onStop(long j) {
        for (StartStopListener startStopListener : new ArrayList<>(this.listeners)) {
            startStopListener.onStop(j);
        }
    }
}
