/*
 * Shared function that null-checks its Variant argument and returns a new VariantWrapper built
 * from it, with 1 as the second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class WrapperFactory implements Function1 {
    public static final WrapperFactory INSTANCE = new WrapperFactory();

    @Override
    public final Object invoke(Object obj) {
        Variant variant = (Variant) obj;
        variant.getClass();
        return new VariantWrapper(variant, 1);
    }
}
