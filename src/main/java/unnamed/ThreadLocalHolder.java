/*
 * Constructing it allocates a new ThreadLocal; the class stores no state.
 */
package unnamed;

public class ThreadLocalHolder {
    public ThreadLocalHolder() {
        new ThreadLocal<>();
    }
}
