/*
 * Binds a reflective Method to a target object so the method can be called with no arguments to
 * produce a value. invokeMethod runs only while valid is true and otherwise fails with an
 * IllegalStateException message; any throwable from the call is rethrown without wrapping, with
 * Error causes unwrapped from InvocationTargetException. Equality uses the method and the target's
 * identity, and the hash is computed once at construction.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EventProducerMethod {
    public final Method method;
    public final int hash;
    public final Object target;
    public boolean valid = true;

    public EventProducerMethod(Method method, Object obj) {
        // A null method is rejected before any field is set.
        if (method == null) {
            NpeHelpers.throwNpe("EventProducer method cannot be null.");
            throw null;
        }
        this.target = obj;
        this.method = method;
        // setAccessible lets invoke reach the method even when it is not public.
        method.setAccessible(true);
        // Example: a method hash of 1 and a target hash of 2 give (1 + 31) * 31 + 2 = 994.
        this.hash = ((method.hashCode() + 31) * 31) + this.target.hashCode();
    }

    public final Object invokeMethod() {
        try {
            // Within this class only the field initializer writes valid, so a new instance starts
            // able to invoke.
            if (this.valid) {
                try {
                    // A null argument array means the method is called with no arguments.
                    return this.method.invoke(this.target, (Object[]) null);
                } catch (IllegalAccessException e) {
                    ThrowHelpers.throwAssertionErrorWithValue(e);
                    return null;
                } catch (InvocationTargetException e2) {
                    // An Error thrown by the method is rethrown as itself; any other cause leaves
                    // the InvocationTargetException as the thrown value.
                    if (e2.getCause() instanceof Error) {
                        throw ((Error) e2.getCause());
                    }
                    throw e2;
                }
            }
            ThrowHelpers.throwIllegalStateMessage(toString() + " has been invalidated and can no longer produce events.");
            return null;
        } catch (Throwable th) {
            // Every throwable from the block, checked or not, leaves through rethrowUnchecked
            // unchanged.
            throw rethrowUnchecked(th);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EventProducerMethod.class != obj.getClass()) {
            return false;
        }
        EventProducerMethod eventProducerMethod = (EventProducerMethod) obj;
        // The target is compared by identity, so two producers on equal but distinct targets are
        // not equal.
        return this.method.equals(eventProducerMethod.method) && this.target == eventProducerMethod.target;
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return "[EventProducer " + this.method + "]";
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is while the
        // compiler treats it as unchecked.
        throw (T) thrown;
    }
}
