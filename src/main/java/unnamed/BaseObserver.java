/*
 * Observer base: final update only rejects a null argument; final dispose does nothing.
 */
package unnamed;

public abstract class BaseObserver implements ResourceHandle {
    @Override
    public final void update(Object object) {
        object.getClass();
    }

    @Override
    public final void dispose() {
        // Nothing.
    }
}
