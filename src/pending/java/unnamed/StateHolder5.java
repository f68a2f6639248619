/*
 * Keeps a ValueStore and a MutableIntValue obtained from f with 0 at construction.
 */
package unnamed;

public final class StateHolder5 {
    public final MutableIntValue count;
    public final ValueStore store;

    public StateHolder5(ValueStore store) {
        this.store = store;
        this.count = androidx.compose.runtime.d.f(0);
    }
}
