/*
 * Creates an instance of a given class through its declared no-argument constructor and casts it
 * to CreatableInstance. A missing constructor and instantiation or access failures go to a failure
 * helper with a "Cannot create an instance of" message. Exceptions thrown by the constructor
 * itself are rethrown unchecked.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public final class ClassInstantiator {
    public static final ClassInstantiator instance;

    static {
        instance = new ClassInstantiator();
    }

    private ClassInstantiator() {
    }

    public static CreatableInstance createInstance(final Class type) {
        type.getClass();
        Constructor constructor;
        try {
            constructor = type.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            AppendHelper.fail(TextUtils2.concatClass(type, "Cannot create an instance of "), e);
            return null;
        }
        // Only a public constructor is invoked; any other goes to ModeDispatcher2.throwRuntime
        // with the same message.
        if (Modifier.isPublic(constructor.getModifiers())) {
            try {
                Object created = constructor.newInstance();
                created.getClass();
                return (CreatableInstance) created;
            } catch (InvocationTargetException e) {
                // The InvocationTargetException itself is rethrown unchecked, not its cause, so
                // callers see the wrapper.
                throw sneakyThrow(e);
            } catch (InstantiationException e) {
                AppendHelper.fail(TextUtils2.concatClass(type, "Cannot create an instance of "), e);
                return null;
            } catch (IllegalAccessException e) {
                AppendHelper.fail(TextUtils2.concatClass(type, "Cannot create an instance of "), e);
                return null;
            }
        } else {
            ModeDispatcher2.throwRuntime(TextUtils2.concatClass(type, "Cannot create an instance of "));
        }

        // Reached only if throwRuntime returns normally, which gives null.
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
