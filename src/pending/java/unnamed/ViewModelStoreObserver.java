/*
 * On each lifecycle event it receives, calls ComponentActivity._access$ensureViewModelStore on the
 * owner, then passes itself to the owner lifecycle's c.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class ViewModelStoreObserver implements androidx.lifecycle.p_2 {
    public final ComponentActivity owner;

    public ViewModelStoreObserver(ComponentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ComponentActivity owner = this.owner;
        ComponentActivity._access$ensureViewModelStore(owner);
        owner.getLifecycle().c(this);
    }
}
