/*
 * Boolean observer that builds its own ObservableState over a kind-2 adapter of the back
 * dispatcher, registers itself with it before storing it, and ignores value changes.
 */
package unnamed;

public final class SharedBooleanState extends BooleanObserver {
    public final ObservableState stateHolder;

    public SharedBooleanState(BackDispatcher backDispatcher) {
        ObservableState state = new ObservableState(new MultiCallbackAdapter(backDispatcher, 2));
        state.register(this);
        this.stateHolder = state;
    }

    @Override
    public final void onValueChanged(boolean z) {
    }
}
