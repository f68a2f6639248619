/*
 * Adapts one of three handle types to ErrorSink, chosen by kind. Kind 0 cancels a Future without
 * interrupting it, kind 1 passes the throwable to a user Function1, and any other value disposes a
 * DisposableHandle2.
 */
package unnamed;

import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

public final class CancelHandlerWrapper implements ErrorSink {
    public final int kind;
    public final Object handle;

    /**
     * handle must match kind, since both onError and toString cast it without checking.
     */
    public CancelHandlerWrapper(Object obj, int i) {
        this.kind = i;
        this.handle = obj;
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.kind;
        Object obj = this.handle;
        switch (i) {
            case 0:
                ((Future) obj).cancel(false);
                return;
            case 1:
                ((Function1) obj).invoke(th);
                return;
            default:
                ((DisposableHandle2) obj).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Object obj = this.handle;
        switch (i) {
            case 0:
                return "CancelFutureOnCancel[" + ((Future) obj) + "]";
            case 1:
                // Shows the function's class simple name and this wrapper's address, not the
                // function's own toString.
                return "CancelHandler.UserSupplied[" + ((Function1) obj).getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + ((DisposableHandle2) obj) + "]";
        }
    }
}
