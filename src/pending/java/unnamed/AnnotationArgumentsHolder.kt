/*
 * An annotation descriptor whose argument map is produced through the storage manager's
 * createLazyValue, which needs annotationEntry.components to be ResolverComponents.
 */
package unnamed

class AnnotationArgumentsHolder(
    _c: AnnotationElement,
    annotationEntry: ResolverContext
) : AnnotationDescriptorBase(annotationEntry, _c, BuiltinNames.Names.annotationName) {

    override val allValueArguments: Map<*, *> by (annotationEntry.components as ResolverComponents)
        .storageManager.createLazyValue(LazyComputation(this, 25))
}
