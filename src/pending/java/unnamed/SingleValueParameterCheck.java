/*
 * Singleton condition that passes only when the descriptor's y() list has exactly one element;
 * zero elements or two or more fail.
 */
package unnamed;

public final class SingleValueParameterCheck extends ValueParameterCondition {
    public static final SingleValueParameterCheck INSTANCE = new SingleValueParameterCheck();

    private SingleValueParameterCheck() {
        super("must have a single value parameter", 1);
    }

    @Override
    public boolean check(kotlin.reflect.jvm.internal.impl.load.java.descriptors.a descriptor) {
        return descriptor.y().size() == 1;
    }
}
