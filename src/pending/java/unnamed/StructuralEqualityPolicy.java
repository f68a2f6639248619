/*
 * Stateless singleton whose matches defers entirely to ObjectEquality.areEqual; toString returns
 * its fixed name.
 */
package unnamed;

public final class StructuralEqualityPolicy implements PairMatcher {
    public static final StructuralEqualityPolicy INSTANCE = new StructuralEqualityPolicy();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private StructuralEqualityPolicy() {
    }

    @Override
    public final boolean matches(Object obj, Object obj2) {
        return ObjectEquality.areEqual(obj, obj2);
    }

    public final String toString() {
        return "StructuralEqualityPolicy";
    }
}
