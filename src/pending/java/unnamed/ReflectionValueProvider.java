/*
 * Supplier whose kind picks the result. Kind 0 converts the stored container's class type with
 * ClassConverter, and any other kind passes the container, cast to c, to kotlin.reflect.full.a.a.
 */
package unnamed;

public final class ReflectionValueProvider implements Supplier2 {
    public final int kind;
    public final kotlin.reflect.jvm.internal.d $this$type;

    public ReflectionValueProvider(final kotlin.reflect.jvm.internal.d container, final int kind) {
        this.kind = kind;
        this.$this$type = container;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final TypedClassProvider typedClassProvider = this.$this$type;
        switch (kind) {
            case 0: {
                return ClassConverter.convert(typedClassProvider.getClassType());
            }
            default: {
                // The cast throws ClassCastException unless the container is also a c.
                return kotlin.reflect.full.a.a((kotlin.reflect.jvm.internal.c)typedClassProvider);
            }
        }
    }
}
