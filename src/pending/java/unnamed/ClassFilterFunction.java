/*
 * Reads the entries list from a descriptor's capability under CapabilityKeys.KEY through a
 * delegated property, and keeps only the TypedElement items in their original order. It passes
 * that filtered list to kotlin.collections.a.L and casts the result to ElementBase. The shared
 * INSTANCE holds no state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class ClassFilterFunction implements Function1 {
    public static final ClassFilterFunction INSTANCE = new ClassFilterFunction();

    @Override
    public final Object invoke(Object obj) {
        ModuleDescriptorRef descriptor = (ModuleDescriptorRef) obj;
        Iterable iterable = (Iterable) (List) DelegateAccess.getValue(
                descriptor.getCapability(CapabilityKeys.KEY).entries, CapabilityDelegates.delegatedProperties[0]);
        ArrayList list = new ArrayList<>();
        for (Object element : iterable) {
            if (element instanceof TypedElement) {
                list.add(element);
            }
        }
        return (ElementBase) kotlin.collections.a.L(list);
    }
}
