package unnamed;

import kotlin.jvm.functions.Function1;

public class ProviderInvoker implements Function1 {
    @Override
    public final Object invoke(Object provider) {
        // The argument must be a LazyProvider. The factory runs on every call.
        return ((LazyProvider) provider).factory.invoke();
    }
}
