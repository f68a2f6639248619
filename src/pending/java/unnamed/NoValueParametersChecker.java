/*
 * A singleton condition that passes only descriptors with an empty value-parameter list and
 * carries the message "must have no value parameters".
 */
package unnamed;

public final class NoValueParametersChecker extends ValueParameterCondition {
    public static final NoValueParametersChecker INSTANCE;

    private NoValueParametersChecker() {
        super("must have no value parameters", 1);
    }

    @Override
    public final boolean check(kotlin.reflect.jvm.internal.impl.load.java.descriptors.a descriptor) {
        // Passes only when the list returned by y() is empty.
        return descriptor.y().isEmpty();
    }

    static {
        // The constructor is private, so this static initializer creates the only instance.
        NoValueParametersChecker noValueParametersChecker = new NoValueParametersChecker();
        INSTANCE = noValueParametersChecker;
    }
}
