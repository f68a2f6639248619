/*
 * Listener that accepts every event and does nothing with it.
 */
package unnamed;

public final class NoOpEventListener implements EventListener2 {
    @Override public final void onEvent(Event2 event2) { }
}
