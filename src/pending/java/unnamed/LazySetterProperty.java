/*
 * Reflective mutable property whose setter object is built on the first getSetter call and reused
 * after that. copyWithSource and rebind both return a fresh instance with the same container and
 * signature but a new source element.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazySetterProperty extends ReflectPropertyBase implements MutableReflectProperty {
    public final kotlin.Lazy lazyDescriptor;

    public LazySetterProperty(kotlin.reflect.jvm.internal.d c, PropertySignature classProto, SourceElement sourceElement) {
        super(c, classProto, sourceElement);
        // Each getClass call throws NullPointerException on a null argument before the lazy value
        // is set up.
        c.getClass();
        classProto.getClass();
        sourceElement.getClass();
        // PUBLICATION mode lets concurrent first calls each run the initializer, but every caller
        // sees the single value stored first.
        this.lazyDescriptor = kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new IndexedInitializer(this, 13));
    }

    @Override // unnamed.ReflectPropertyBase
    public final ReflectPropertyBase copyWithSource(SourceElement source) {
        // The copy builds its own lazy setter, so a setter already computed here is not carried
        // over.
        return new LazySetterProperty(container, signature(), source);
    }

    @Override
    public final ReflectSetter getSetter() {
        return (ReflectSetterImpl) this.lazyDescriptor.getValue();
    }

    @Override
    public final ReflectCallable rebind(SourceElement source) {
        return new LazySetterProperty(container, signature(), source);
    }
}
