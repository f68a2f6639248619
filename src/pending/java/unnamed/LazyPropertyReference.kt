/*
 * Property reference whose getter is built lazily on first use and then reused by getterBase,
 * getGetter and invoke. Both constructors set up the same lazy getter and differ only in how the
 * name and signature are given.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.jvm.internal.d

open class LazyPropertyReference : PropertyReferenceBase, TwoReceiverProperty {
    @JvmField
    val getterLazy: Lazy<PropertyGetter>

    constructor(owner: d, name: String, signature: String) :
        super(owner, name, signature, CallableReference.NO_RECEIVER) {

        // PUBLICATION mode lets several threads run the initializer at once, but only the first
        // value stored is returned to all of them.
        getterLazy = lazy(LazyThreadSafetyMode.PUBLICATION, GetterInitializer(this, 0))
        // Created but not kept
        lazy(LazyThreadSafetyMode.PUBLICATION, GetterInitializer(this, 1))
    }

    constructor(owner: d, name: NameKey, signature: PropertySignature) :
        super(owner, name, signature) {

        getterLazy = lazy(LazyThreadSafetyMode.PUBLICATION, GetterInitializer(this, 0))
        // Created but not kept
        lazy(LazyThreadSafetyMode.PUBLICATION, GetterInitializer(this, 1))
    }

    open fun copyWithSignature(signature: PropertySignature): LazyPropertyReference {
        return LazyPropertyReference(this.owner, this.nameKey(), signature)
    }

    /**
     * Routes through copyWithSignature, so a subclass that overrides that method also changes what
     * this method returns.
     */
    override fun withSignature(signature: PropertySignature): BoundReference {
        return copyWithSignature(signature)
    }

    final override fun getterBase(): GetterBase {
        return getterLazy.value
    }

    final override fun getGetter(): PropertyGetter {
        return getterLazy.value
    }

    final override fun invoke(receiver: Any?, extension: Any?): Any? {
        return getterLazy.value.call(receiver, extension)
    }
}
