/*
 * Implements KCallable by forwarding each member to a KCallable taken from a Lazy2 built from the
 * supplier. Every member first calls getDelegate, so the first use of any of them triggers
 * creation. The mode passed is PUBLICATION, under which Kotlin lets concurrent first callers each
 * run the supplier while a single value is kept.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KVisibility;
import kotlin.reflect.full.IllegalCallableAccessException;

// Forwards every member to a callable that is created lazily on first use.
public abstract class LazyCallableDelegate implements KCallable {

    public final Lazy2 delegate;

    public LazyCallableDelegate(Supplier2 supplier) {
        delegate = kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, supplier);
    }

    public final KCallable getDelegate() {
        return (KCallable) delegate.getValue();
    }

    @Override
    public final Object call(Object... args) {
        // getClass throws NullPointerException on a null array before the delegate is resolved.
        args.getClass();
        // The arguments are copied into a new array, so the delegate never receives the caller's
        // array itself.
        return getDelegate().call(Arrays.copyOf(args, args.length));
    }

    @Override
    public final Object callBy(Map map) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, IllegalCallableAccessException {
        map.getClass();
        return getDelegate().callBy(map);
    }

    @Override
    public final boolean equals(Object obj) {
        // obj is compared with the resolved delegate, not with obj's own delegate; hashCode
        // likewise comes from the delegate.
        return Intrinsics.areEqual(getDelegate(), obj);
    }

    @Override
    public final List getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    public final String getName() {
        return getDelegate().getName();
    }

    @Override
    public final List getParameters() {
        return getDelegate().getParameters();
    }

    @Override
    public final TypeAbbreviation getReturnType() {
        return getDelegate().getReturnType();
    }

    @Override
    public final List getTypeParameters() {
        return getDelegate().getTypeParameters();
    }

    @Override
    public final KVisibility getVisibility() {
        return getDelegate().getVisibility();
    }

    @Override
    public final int hashCode() {
        return getDelegate().hashCode();
    }

    @Override
    public final boolean isAbstract() {
        return getDelegate().isAbstract();
    }

    @Override
    public final boolean isConst() {
        return getDelegate().isConst();
    }

    @Override
    public final boolean isFinal() {
        return getDelegate().isFinal();
    }

    @Override
    public final boolean isLateinit() {
        return getDelegate().isLateinit();
    }

    @Override
    public final boolean isOpen() {
        return getDelegate().isOpen();
    }

    @Override
    public final boolean isSuspend() {
        return getDelegate().isSuspend();
    }

    @Override
    public final String toString() {
        return getDelegate().toString();
    }
}
