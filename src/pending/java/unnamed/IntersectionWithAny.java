/*
 * Type model for a delegate type intersected with Any, printed as "delegate & Any" and never
 * reported as marked nullable. Operations that produce a new type rebuild the wrapper around a
 * refined or replaced delegate while keeping the nullable flag.
 */
package unnamed;

public final class IntersectionWithAny extends DelegatingSimpleType implements CustomTypeMarker, NotNullTypeMarker {

    public static final IntersectionWithAnyCompanion Companion = new IntersectionWithAnyCompanion(0);

    public final SimpleTypeModel delegate;

    public final boolean nullable;

    public IntersectionWithAny(SimpleTypeModel delegate, boolean nullable) {
        this.delegate = delegate;
        this.nullable = nullable;
    }

    @Override
    public final SimpleTypeModel getDelegate() {
        return this.delegate;
    }

    @Override
    public final SimpleTypeModel refine(TypeRefiner kotlinTypeRefiner) {
        return new IntersectionWithAny(this.delegate.refine(kotlinTypeRefiner), this.nullable);
    }

    @Override
    public final DelegatingSimpleType replaceDelegate(SimpleTypeModel delegate2) {
        return new IntersectionWithAny(delegate2, this.nullable);
    }

    @Override
    public final ListItemHolder unsafeMakeType(TypeModel type) {
        // Builds from the unwrapped form of the given type, carrying this wrapper's nullable flag.
        return ImageUrlParser.makeType(type.unwrap(), this.nullable);
    }

    @Override
    public final boolean hasSpecialType() {
        TypeModel delegateWithoutSupers = delegate;
        delegateWithoutSupers.getConstructor();
        // True when the delegate's constructor is declared by a ViewHolderAware descriptor.
        return delegateWithoutSupers.getConstructor().getDeclaration() instanceof ViewHolderAware;
    }

    @Override
    public final String toString() {
        return delegate + " & Any";
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final SimpleTypeModel withNullability(boolean nullable) {
        // Asking for a nullable version drops the wrapper and returns the delegate made nullable;
        // asking for non-null returns this unchanged, as the wrapper already reports not nullable.
        if (nullable) {
            SimpleTypeModel result = delegate.withNullability(nullable);
            return result;
        } else {
            return this;
        }
    }
}
