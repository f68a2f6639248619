/*
 * Pairs a reflective handler method with its target object and invokes it for each event until it
 * is marked invalid. Construction makes the method accessible and precomputes a hash from target
 * and method; equality requires the same method and the identical target instance. handleEvent
 * rethrows failures unchanged: an Error thrown by the handler is unwrapped, while other handler
 * exceptions propagate still wrapped in InvocationTargetException, without being declared.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Subscriber {
    public final int hash;
    /**
     * Once set to false, handleEvent stops invoking the method and reports the invalidation
     * instead.
     */
    public boolean valid = true;
    public final Method method;
    public final Object target;

    public Subscriber(Method handler, Object target) {
        if (handler == null) {
            ThrowHelpers.throwNullPointer("EventHandler method cannot be null.");
            throw null;
        }
        this.target = target;
        this.method = handler;
        handler.setAccessible(true);
        // Example: the hash is (method hash + 31) * 31 + target hash; a null target throws
        // NullPointerException here.
        this.hash = this.target.hashCode() + (this.method.hashCode() + 31) * 31;
    }

    public final void handleEvent(Object event) {
        try {
            if (valid) {
                try {
                    method.invoke(target, event);
                } catch (IllegalAccessException e) {
                    ErrorThrowers.throwAssertionErrorWithValue(e);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof Error) {
                        throw (Error) e.getCause();
                    }
                    throw e;
                }
            } else {
                ErrorThrowers.throwIllegalStateMessage(toString() + " has been invalidated and can no longer handle events.");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        // The target is compared by identity while the hash uses target.hashCode(), so targets
        // that are equal but distinct give unequal subscribers.
        return this == o || (o != null && Subscriber.class == o.getClass() && method.equals(((Subscriber) o).method) && target == ((Subscriber) o).target);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[EventHandler ");
        sb.append(this.method);
        sb.append("]");
        return sb.toString();
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
