/*
 * Lifecycle provider whose getLifecycle always returns the shared GlobalLifecycle.INSTANCE.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class GlobalLifecycleOwner implements LifecycleProvider {

    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}
