/*
 * Function wrapper that turns a Class argument into the value ClassConverter.convert returns; the
 * shared INSTANCE holds no state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ClassNameFunction implements Function1 {
    public static final ClassNameFunction INSTANCE = new ClassNameFunction();

    @Override
    public final Object invoke(Object obj) {
        Class type = (Class) obj;
        return ClassConverter.convert(type);
    }
}
