/*
 * Holds a mutable value and reports one shared type descriptor, which the static initializer
 * builds once from this class's reflected type.
 */
package unnamed;

public final class DescriptorHolder implements TypedValueContract {
    public static final TypeDescriptor TYPE;
    public ValueHolder2 value;

    public static final class ConstructorMarker {
        public ConstructorMarker(int marker) {
            this();
        }

        private ConstructorMarker() {
        }
    }

    static {
        new ConstructorMarker(0);
        TYPE = new TypeDescriptor(Reflection.INSTANCE.classOf(DescriptorHolder.class));
    }

    @Override
    public final TypeDescriptor getType() {
        return TYPE;
    }
}
