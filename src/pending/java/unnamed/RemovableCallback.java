/*
 * A handle that, when removed, unregisters itself from the CallbackRegistry it was given at
 * construction.
 */
package unnamed;

public final class RemovableCallback extends RemovableHandle {
    public final CallbackRegistry tracker;

    public RemovableCallback(final CallbackRegistry tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public final void remove() {
        this.tracker.unregister(this);
    }
}
