/*
 * Wraps a state cell together with a coroutine context. getValue and setValue pass straight
 * through to the wrapped state, and getCoroutineContext returns the stored context.
 */
package unnamed;

public final class ContextualState implements CellState, my1 {

    public final CellState state;
    public final ay1 context;

    public ContextualState(CellState state, ay1 context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public final ay1 getCoroutineContext() {
        return this.context;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object value) {
        this.state.setValue(value);
    }
}
