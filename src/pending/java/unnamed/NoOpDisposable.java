package unnamed;

/**
 * Disposable whose dispose() does nothing, for places that need a handle.
 */
public final class NoOpDisposable implements DisposableResource {
    @Override
    public final void dispose() {
    }
}
