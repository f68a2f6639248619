/*
 * Immutable holder for one lazy-list interval: a key function, an item scope, a content-type
 * function and a content lambda. getKey and getType return the stored functions, and scope and
 * content are read directly as fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyedItemDescriptor implements LazyItemInterval {
    public final Function1 key;
    public final ItemScope scope;
    public final Function1 type;
    public final androidx.compose.runtime.internal.a content;

    public KeyedItemDescriptor(KeyProvider key, ItemScope scope, Function1 type, androidx.compose.runtime.internal.a content) {
        this.key = key;
        this.scope = scope;
        this.type = type;
        this.content = content;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }
}
