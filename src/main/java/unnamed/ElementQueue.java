/*
 * Minimal queue contract: offer adds, poll removes, clear empties, isEmpty checks.
 */
package unnamed;

public interface ElementQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object obj);

    Object poll();
}
