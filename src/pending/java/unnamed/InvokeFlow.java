/*
 * Implements the flow's collect step by calling the stored function with the collector and
 * continuation. A COROUTINE_SUSPENDED result is passed through so the caller suspends, and any
 * other result becomes Unit.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.internal.SafeCollector;

public final class InvokeFlow extends kotlinx.coroutines.flow.a {
    public final Function2 function;

    public InvokeFlow(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object e(SafeCollector safeCollector, Continuation2 continuation) {
        Object result = this.function.invoke(safeCollector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
