/*
 * Acts as a null-object provider shared through INSTANCE: each query returns Kotlin's empty set or
 * list, and the two single-value lookups return null for any type name.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class EmptyProvider implements ProviderContract {

    /**
     * The private constructor keeps this the only instance.
     */
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    private EmptyProvider() {}

    @Override
    public Set getSubscriptions() {
        return EmptySet.INSTANCE;
    }

    @Override
    public Item getFirstItem(TypeName typeName) {
        return null;
    }

    @Override
    public Set getObservers() {
        return EmptySet.INSTANCE;
    }

    @Override
    public Set getChildren() {
        return EmptySet.INSTANCE;
    }

    @Override
    public Reference findReference(TypeName typeName) {
        return null;
    }

    @Override
    public Collection getItems(TypeName typeName) {
        return EmptyList.INSTANCE;
    }
}
