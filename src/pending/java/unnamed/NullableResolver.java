/*
 * Transforms a module descriptor into the nullable form of its built-in any type; a null result is
 * reported with code 50 before throw null.
 */
package unnamed;

public final class NullableResolver extends ValueWrapper2 {
    @Override
    public final ItemBase transform(ModuleDescriptorRef moduleDescriptor) {
        moduleDescriptor.getClass();
        PivotTable nullableType = moduleDescriptor.builtIns().anyType().makeNullable(true);
        if (nullableType == null) {
            TypeRegistry.reportNull(50);
            throw null;
        }
        return nullableType;
    }

    public NullableResolver() {
        super(null);
    }
}
