/*
 * Singleton Kotlin one-argument function that sets a RendererOptions' modifiers to
 * DescriptorRendererModifier.c and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;

public class RendererModifierConfigurer implements Function1 {
    public static final RendererModifierConfigurer INSTANCE;
    
    static {
        INSTANCE = new RendererModifierConfigurer();
    }
    
    @Override
    public final Object invoke(final Object o) {
        final RendererOptions options = (RendererOptions)o;
        final kotlin.reflect.jvm.internal.impl.renderer.a.a_2 companion = kotlin.reflect.jvm.internal.impl.renderer.a.a_3;
        // getClass() makes a null options fail with NullPointerException before the setter runs.
        options.getClass();
        options.setModifiers(DescriptorRendererModifier.c);
        return Unit.INSTANCE;
    }
}
