/*
 * Turns a reflected member into a label made of its description, " | ", and the a field of the
 * container that ReflectionSupport.containerOf returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ReflectionTypeLabeler implements Function1 {
    public final static ReflectionTypeLabeler INSTANCE = new ReflectionTypeLabeler();

    @Override
    public final Object invoke(final Object value) {
        ReflectedMember member = (ReflectedMember) value;
        member.getClass();
        kotlin.reflect.jvm.internal.d container = ReflectionSupport.containerOf(member);
        return member.description + " | " + container.a;
    }
}
