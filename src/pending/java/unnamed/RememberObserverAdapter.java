/*
 * Forwards remember-lifecycle events to the held object. Being abandoned and being forgotten both
 * call its w method; being remembered does nothing.
 */
package unnamed;

public final class RememberObserverAdapter implements RememberLifecycleObserver {
    public final androidx.compose.runtime.a holder;

    public RememberObserverAdapter(androidx.compose.runtime.a aVar) {
        this.holder = aVar;
    }

    @Override
    public final void onAbandoned() {
        this.holder.w();
    }

    @Override
    public final void onForgotten() {
        this.holder.w();
    }

    @Override
    public final void onRemembered() {
    }
}
