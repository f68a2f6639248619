/*
 * Stateless function that casts its argument to ItemBase and returns it unchanged; a null argument
 * ends in a NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class IdentityTypeMapper implements Function1 {
    public static final IdentityTypeMapper INSTANCE = new IdentityTypeMapper();

    @Override
    public final Object invoke(Object obj) {
        ItemBase type = (ItemBase) obj;
        int i = kotlin.reflect.jvm.internal.impl.renderer.b.g;
        if (type != null) {
            return type;
        }
        throw null;
    }
}
