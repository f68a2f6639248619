/*
 * Abstract base holding a state cell flag that starts as false; subclasses supply read,
 * readDefault, write, subscribe and release.
 */
package unnamed;

public abstract class StateHolderBase {
    public final StateCell flag = androidx.compose.runtime.d.i(Boolean.FALSE);

    private StateHolderBase() {
    }

    public StateHolderBase(int i) {
        this();
    }

    public abstract void release();

    public abstract Object read();

    public abstract Object readDefault();

    public abstract void subscribe(SnapshotObserver observer);

    public abstract void write(Object obj);
}
