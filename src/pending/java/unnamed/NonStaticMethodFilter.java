/*
 * Singleton predicate. It returns TRUE when the reflected member behind a JavaMethodElement lacks
 * the static modifier.
 */
package unnamed;

import java.lang.reflect.Modifier;

import kotlin.jvm.functions.Function1;

public class NonStaticMethodFilter implements Function1 {
    public static final NonStaticMethodFilter INSTANCE = new NonStaticMethodFilter();

    @Override
    public final Object invoke(Object obj) {
        JavaMethodElement java8Method = (JavaMethodElement) obj;
        int i = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a.v;
        // The argument is cast to both JavaMethodElement and ReflectMemberElement, so it must
        // implement both.
        return Boolean.valueOf(!Modifier.isStatic(((ReflectMemberElement) java8Method).getMember().getModifiers()));
    }
}
