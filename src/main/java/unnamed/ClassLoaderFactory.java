/*
 * Builds a DelegateLastClassLoader from the given path string and parent loader; doNothing has an
 * empty body.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory {
    public static DelegateLastClassLoader createClassLoader(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void doNothing() {
    }
}
