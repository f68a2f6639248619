package unnamed;

import java.util.ArrayList;

public class ListenerDispatcher implements TimeListener2 {
    public final ArrayList<TimeListener2> listeners = new ArrayList<>();

    @Override // unnamed.TimeListener2
    public final void onStart(long j) {
        // Iterates over a copy, so a listener may add or remove listeners during the callback
        // without ConcurrentModificationException.
        for (TimeListener2 timeListener2 : new ArrayList<>(this.listeners)) {
            timeListener2.onStart(j);
        }
    }

    @Override // unnamed.TimeListener2
    public final void onStop(long j) {
        for (TimeListener2 timeListener2 : new ArrayList<>(this.listeners)) {
            timeListener2.onStop(j);
        }
    }
}
