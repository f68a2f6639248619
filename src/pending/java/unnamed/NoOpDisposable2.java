/*
 * Disposable whose dispose does nothing, for places that need one without resources.
 */
package unnamed;

public final class NoOpDisposable2 implements Disposable {
    public void dispose() {
    }
}
