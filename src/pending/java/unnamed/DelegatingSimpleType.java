/*
 * A SimpleType that answers its queries by asking the type returned by getDelegate. Refinement
 * through Y or h0 refines only the delegate and then wraps the result with replaceDelegate.
 * Subclasses supply both abstract methods, and may override S and X, which are not final.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingSimpleType extends SimpleType {
    public abstract SimpleType getDelegate();

    public abstract DelegatingSimpleType replaceDelegate(SimpleType t0);

    @Override
    public final List Q() {
        return getDelegate().Q();
    }

    @Override
    public TypeAttributes S() {
        return getDelegate().S();
    }

    @Override
    public final TypeConstructor W() {
        return getDelegate().W();
    }

    @Override
    public boolean X() {
        return getDelegate().X();
    }

    @Override
    public ItemBase Y(kotlin.reflect.jvm.internal.impl.types.checker.c refiner) {
        return refineDelegate(refiner);
    }

    /**
     * Applies the refiner's f to the delegate and casts the result to SimpleType, throwing
     * ClassCastException if it is not one. replaceDelegate then builds a new wrapper around the
     * result.
     */
    public SimpleType refineDelegate(kotlin.reflect.jvm.internal.impl.types.checker.c refiner) {
        SimpleType refined = (SimpleType) refiner.f(getDelegate());
        return replaceDelegate(refined);
    }

    @Override
    public ListItemHolder h0(kotlin.reflect.jvm.internal.impl.types.checker.c refiner) {
        return refineDelegate(refiner);
    }

    @Override
    public final MemberScope x() {
        return getDelegate().x();
    }
}
