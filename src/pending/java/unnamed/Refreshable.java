/*
 * Replay flow and value collector that can also be reset and offered single values.
 */
package unnamed;

public interface Refreshable extends ReplayFlow, ValueCollector {
    void reset();

    boolean offer(Object obj);

    @Override
    Object emit(Object value, Continuation2 continuation2);
}
