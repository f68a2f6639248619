/*
 * Produces a value by reflectively calling a stored method on a stored target, passing the stored
 * class as the only argument.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodValueProvider extends FactoryBase {
    public final Method method;
    public final Object target;
    public final Class type;

    public MethodValueProvider(Method method, Object obj, Class cls) {
        this.method = method;
        this.target = obj;
        this.type = cls;
    }

    @Override
    public final Object invoke2() {
        try {
            // The Object[] is taken as the whole argument list, so the method receives exactly one
            // argument, the class. Anything thrown, including a reflection wrapper exception,
            // propagates unchanged and unchecked.
            return this.method.invoke(this.target, new Object[]{this.type});
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final String toString() {
        return this.type.getName();
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Throws the given throwable through an unchecked cast and never returns; the return type
        // only lets callers write throw rethrow(th).
        throw (T) th;
    }
}
