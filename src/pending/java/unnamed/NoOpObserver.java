/*
 * StateObserver that ignores every change it is given.
 */
package unnamed;

public final class NoOpObserver implements StateObserver {
    @Override
    public final void onChanged(StateChange change) {
    }
}
