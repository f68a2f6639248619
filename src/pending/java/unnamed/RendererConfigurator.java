/*
 * Adds two annotation-class exclusion names to a renderer builder's excluded set and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class RendererConfigurator implements Function1 {
    /**
     * Shared single instance; the function keeps no state of its own.
     */
    public static final RendererConfigurator INSTANCE = new RendererConfigurator();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RendererBuilder RenderersCommon = (RendererBuilder) obj;
        int rendererConstant = kotlin.reflect.jvm.internal.impl.renderer.b.g;
        RenderersCommon.setExcluded(SetsUtil.plus(RenderersCommon.getExcluded(), (Iterable) CollectionsUtil.listOf(new QualifiedName[]{((RendererNames.Options) null).excludedAnnotationClasses, ((RendererNames.Options) null).excludedTypeAnnotationClasses})));
        return Unit.INSTANCE;
    }
}
