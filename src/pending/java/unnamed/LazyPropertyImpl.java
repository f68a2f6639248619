/*
 * Property whose getter object is held by a delegate created with PUBLICATION mode and an
 * InitializerProvider of kind 6.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public class LazyPropertyImpl extends PropertyBase {
    public final Lazy2 getterDelegate;

    public LazyPropertyImpl(kotlin.reflect.jvm.internal.d container, String name, Object source, PropertyExtra propertyExtra) {
        super(container, name, source, propertyExtra);
        this.getterDelegate = kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new InitializerProvider(this, 6));
    }

    @Override
    public final PropertyGetter getGetter() {
        // getGetter and getAccessor read the same delegate and return the same PropertyGetterImpl
        // instance, cast to their respective return types.
        return (PropertyGetterImpl) this.getterDelegate.getValue();
    }

    @Override
    public final PropertyAccessor getAccessor() {
        return (PropertyGetterImpl) this.getterDelegate.getValue();
    }
}
