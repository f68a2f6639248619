/*
 * Supplier that computes one value for its owning CallableImpl, chosen by tag. Tag 0 yields the
 * type resolved from the owner's descriptor. When that type is missing, it builds one from the
 * type source with the empty annotation set. Any other tag resolves the owner through
 * CallableResolver with false.
 */
package unnamed;

public final class LazyValue implements Supplier2 {
    public final int tag;
    public final CallableImpl owner;

    public LazyValue(CallableImpl owner, int i) {
        this.tag = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                PropertyRef[] callables = CallableImpl.delegatedProperties;
                ResolvedType resolvedType = this.owner.descriptor().typeSource().resolved();
                // Without an already resolved type, the empty annotation set is passed in both
                // annotation positions to create one; the result can still be null and is returned
                // as is.
                if (resolvedType == null) {
                    TypeSource source = this.owner.descriptor().typeSource();
                    AnnotationSet.Companion.getClass();
                    AnnotationSet empty = AnnotationSetCompanion.EMPTY;
                    resolvedType = BackPressRegistrar.create(source, empty, empty);
                }
                if (resolvedType != null) {
                    return resolvedType;
                }
                return null;
            default:
                PropertyRef[] callables2 = CallableImpl.delegatedProperties;
                CallableBase callable = this.owner;
                return CallableResolver.resolve(callable, false);
        }
    }
}
