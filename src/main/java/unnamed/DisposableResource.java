/*
 * Contract for an object that can be released and report that state.
 */
package unnamed;

public interface DisposableResource {
    void dispose();

    boolean isDisposed();
}
