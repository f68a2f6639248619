/*
 * Maps a Class to its declaring class, returning null for classes marked static, since those have
 * no enclosing instance.
 */
package unnamed;

import java.lang.reflect.Modifier;

import kotlin.jvm.functions.Function1;

public class EnclosingClassResolver implements Function1 {
    public static final EnclosingClassResolver INSTANCE = new EnclosingClassResolver();

    @Override
    public final Object invoke(Object clazz) {
        Class modelClass = (Class) clazz;
        // Dereferences the argument so a null input throws NullPointerException before anything
        // else runs.
        modelClass.getClass();
        if (Modifier.isStatic(modelClass.getModifiers())) {
            return null;
        }
        return modelClass.getDeclaringClass();
    }
}
