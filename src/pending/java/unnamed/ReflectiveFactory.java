/*
 * Creates objects through a stored reflective member. Kind 0 calls a no-argument constructor, and
 * kind 1 calls a static method with the target class and Object.class as its two arguments. Each
 * constructor fixes kind together with the member, so the cast in invoke2 matches the member it
 * was given. Any failure, including reflection's own checked exceptions, leaves invoke2 unwrapped
 * and unchecked.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ReflectiveFactory extends FactoryBase {
    public final int kind;
    public final AccessibleObject member;
    public final Class type;

    public ReflectiveFactory(Constructor constructor, Class cls) {
        this.kind = 0;
        this.member = constructor;
        this.type = cls;
    }

    @Override
    public final Object invoke2() {
        try {
            switch (this.kind) {
                case 0:
                    // Passing null as the varargs array means no arguments, so the constructor
                    // must take none.
                    return ((Constructor) this.member).newInstance(null);
                default:
                    // The null receiver requires the stored method to be static.
                    return ((Method) this.member).invoke(null, this.type, Object.class);
            }
        } catch (Throwable th) {
            // InvocationTargetException and similar are rethrown as they are, not unwrapped to
            // their cause.
            throw rethrow(th);
        }
    }

    @Override
    public final String toString() {
        // Both kinds report the target class's name.
        switch (this.kind) {
            case 0:
                return this.type.getName();
            default:
                return this.type.getName();
        }
    }

    public ReflectiveFactory(Class cls, Method method) {
        this.kind = 1;
        this.member = method;
        this.type = cls;
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
