/*
 * Neighbor provider that, for a TypeDescriptor, returns its type constructor's supertypes as an
 * Iterable; one shared INSTANCE serves all callers.
 */
package unnamed;

public class SupertypeNeighborsProvider implements NeighborProvider {

    public static final SupertypeNeighborsProvider INSTANCE = new SupertypeNeighborsProvider();

    @Override
    public final Iterable getNeighbors(Object o) {
        // Any other argument type throws ClassCastException.
        TypeDescriptor current = (TypeDescriptor) o;
        KCallable[] result = kotlin.reflect.jvm.internal.impl.builtins.jvm.c.i;
        return (Iterable) current.getTypeConstructor().getSupertypes();
    }
}
