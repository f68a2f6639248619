/*
 * Defers building a SerialDescriptor until it is first queried. The supplied function runs through
 * a Kotlin lazy, and every descriptor query is forwarded to the resulting delegate, so
 * construction cost moves from creation time to first use.
 */
package unnamed;

import java.util.List;

import kotlin.LazyKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LazySerialDescriptor implements SerialDescriptor {
    public final Lazy lazyDescriptor;

    public LazySerialDescriptor(Function0 function0) {
        // LazyKt.lazy uses synchronized initialization by default, so concurrent first queries run
        // the function once and all see the same descriptor.
        this.lazyDescriptor = LazyKt.lazy(function0);
    }

    public final SerialDescriptor getDelegate() {
        // The first call runs the supplier, and an exception thrown there propagates to whichever
        // query triggered it.
        return (SerialDescriptor) this.lazyDescriptor.getValue();
    }

    @Override
    public final int getElementIndex(String str) {
        return getDelegate().getElementIndex(str);
    }

    @Override
    public final int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return getDelegate().getElementName(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        return getDelegate().getElementAnnotations(i);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return getDelegate().getElementDescriptor(i);
    }

    @Override
    public final String getSerialName() {
        return getDelegate().getSerialName();
    }

    @Override
    public final SerialKind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final boolean isElementOptional(int i) {
        return getDelegate().isElementOptional(i);
    }
}
