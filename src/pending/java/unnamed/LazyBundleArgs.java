/*
 * Lazily builds a navigation-args object the first time getValue is called and returns that same
 * object on later calls. It looks up the args class's static fromBundle method by reflection,
 * caches the Method in a cache shared and keyed by class, and invokes it with the Bundle from the
 * factory.
 */
package unnamed;

import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class LazyBundleArgs implements Lazy2 {
    public final KClass clazz;
    public final Supplier2 factory;

    public LazyBundleArgs(KClass argsClass, Supplier2 argsProducer) {
        clazz = argsClass;
        factory = argsProducer;
    }

    public NavArgs value;

    @Override
    public final Object getValue() {
        try {
            NavArgs value;
            value = this.value;
            if (value == null) {
                Bundle invoke = (Bundle)factory.invoke();
                KeyArray methodCache = NavArgsCache.METHOD_CACHE;
                KClass clazz = this.clazz;
                Method method = (Method)methodCache.get(clazz);
                if (method == null) {
                    Class javaClazz = FragmentLifecycleScopes.getJavaClass(clazz);
                    Class[] fromBundleArgs = NavArgsCache.FROM_BUNDLE_ARG_TYPES;
                    // Copies the shared parameter-type array to length 1, so getMethod gets its
                    // own array.
                    Class[] argTypes = Arrays.copyOf(fromBundleArgs, 1);
                    method = javaClazz.getMethod("fromBundle", argTypes);
                    methodCache.put(clazz, method);
                    method.getClass();
                }
                // The receiver is null because fromBundle is static; reflection exceptions reach
                // the catch below and are rethrown unchanged.
                Object res = method.invoke(null, invoke);
                res.getClass();
                // A null result throws on the line above, so only a non-null value is ever cached.
                this.value = value = (NavArgs) res;
            }
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isInitialized() {
        // Becomes true only after getValue has stored a result; a failed getValue call leaves it
        // false.
        return (value != null);
    }

    // Rethrows any reflection exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
