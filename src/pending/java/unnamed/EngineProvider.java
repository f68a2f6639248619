/*
 * Lazily creates the Engine singleton with double-checked locking and keeps it in Engine's static
 * field.
 */
package unnamed;

import java.util.Objects;

public final class EngineProvider {
    public EngineProvider(int marker) {
        this();
    }

    private EngineProvider() {
    }

    public final Engine getInstance() {
        Engine existing = Engine.instance;
        if (existing != null) {
            return existing;
        }

        // The re-check under the lock stops a second Engine being built when two threads on this
        // provider both miss the fast path.
        synchronized (this) {
            Engine synchronizedExisting = Engine.instance;
            if (synchronizedExisting == null) {
                synchronizedExisting = new Engine(new MainThreadExecutor2(0));
                Engine.instance = synchronizedExisting;
            }
        }

        return Objects.requireNonNull(Engine.instance);
    }
}
