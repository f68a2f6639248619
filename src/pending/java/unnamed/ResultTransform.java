/*
 * A shared Function1 that casts its argument to ComposedDescriptor and always returns the literal
 * "..." whatever the descriptor holds. Any other argument type throws ClassCastException at the
 * cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ResultTransform implements Function1 {
    public static final ResultTransform INSTANCE = new ResultTransform();

    @Override
    public final Object invoke(Object obj) {
        ComposedDescriptor descriptor = (ComposedDescriptor) obj;

        KCallable[] kCallableArr = DescriptorRegistry.CALLABLES;
        descriptor.getClass();
        return "...";
    }
}
