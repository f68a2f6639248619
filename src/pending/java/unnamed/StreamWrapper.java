/*
 * Adds nothing of its own and passes its PairFunction straight to WrapperBase.
 */
package unnamed;

public final class StreamWrapper extends WrapperBase {
    public StreamWrapper(PairFunction function) {
        super(function);
    }
}
