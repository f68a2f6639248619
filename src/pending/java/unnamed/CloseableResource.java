/*
 * Ties a key and an owner to a close callback; close runs whatever action closeAction holds, which
 * starts as a fixed default and can be replaced because the field is mutable.
 */
package unnamed;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

public final class CloseableResource implements Closeable {
    public final ResourceKey key;
    public final Object owner;
    public final Function1 closeCallback;
    public Supplier2 closeAction;

    public CloseableResource(ResourceKey ownerKey, Object owner, Function1 closeCallback) {
        // Throws NullPointerException on a null key or owner.
        ownerKey.getClass();
        owner.getClass();
        this.key = ownerKey;
        this.owner = owner;
        this.closeCallback = closeCallback;
        this.closeAction = new IndexedAction(13);
    }

    @Override
    public final void close() {
        this.closeAction.invoke();
    }
}
