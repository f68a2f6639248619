/*
 * Configures a RendererOptions instance through a shared singleton that acts as a Kotlin
 * configuration lambda, returning the Unit value.
 */
package unnamed;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;

public class RendererOptionsConfigurator implements Function1 {
    public static final RendererOptionsConfigurator instance;

    static {
        instance = new RendererOptionsConfigurator();
    }

    @Override
    public final Object invoke(Object value) {
        RendererOptions options = (RendererOptions) value;
        options.getClass();
        // Clears the excluded entries with the empty set, sets the name policy, and renders only
        // parameter names that are not synthesized.
        options.setExcludedEntries(EmptySet.INSTANCE);
        options.setNamePolicy(NamePolicy.INSTANCE);
        options.setParameterNameRenderingPolicy(ParameterNameRenderingPolicy.ONLY_NON_SYNTHESIZED);

        return UnitValue.INSTANCE;
    }
}
