/*
 * Function1 that ignores its argument and always returns null; the static block builds one unused
 * instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullFunction implements Function1 {
    public static final int DEFAULT_INDEX = 0;

    static {
        new NullFunction();
    }

    @Override
    public final Object invoke(Object o) {
        return null;
    }
}
