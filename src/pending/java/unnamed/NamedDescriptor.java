/*
 * NamedResource wrapping a descriptor. name() joins the class's simple name, ": " and the
 * descriptor's string form, and the default instance is always DefaultResourceKind.INSTANCE.
 */
package unnamed;

public final class NamedDescriptor implements NamedResource {
    public final kotlin.reflect.jvm.internal.d descriptor;

    public NamedDescriptor(kotlin.reflect.jvm.internal.d descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final String name() {
        return NamedDescriptor.class.getSimpleName() + ": " + this.descriptor;
    }

    @Override
    public final ResourceKind getDefaultInstance() {
        ResourceKind kind = DefaultResourceKind.INSTANCE;
        kind.getClass();
        return kind;
    }
}
