/*
 * State holder backed by two snapshot states, both created with the constructor's value. read
 * returns the first state, readDefault returns the second, and write sets only the first. Within
 * this class, readDefault therefore keeps returning the construction value after any write.
 */
package unnamed;

public final class StateHolder6 extends StateHolderBase {

    public final StateCell valueState;

    public final StateCell shadowState;

    public StateHolder6(Object obj) {
        super(0);
        // Two separate states are created so that writing valueState leaves shadowState unchanged.
        this.valueState = androidx.compose.runtime.d.i(obj);
        this.shadowState = androidx.compose.runtime.d.i(obj);
    }

    @Override
    public final Object read() {
        return ((MutableValueState) this.valueState).getValue();
    }

    @Override
    public final Object readDefault() {
        return ((MutableValueState) this.shadowState).getValue();
    }

    @Override
    public final void write(Object obj) {
        ((MutableValueState) this.valueState).setValue(obj);
    }

    /**
     * subscribe and release do nothing here.
     */
    @Override
    public final void subscribe(SnapshotObserver observer) {
    }

    @Override
    public final void release() {
    }
}
