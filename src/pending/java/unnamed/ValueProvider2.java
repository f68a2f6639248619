/*
 * Supplies a value when called with a continuation.
 */
package unnamed;

public interface ValueProvider2 {
    Object provide(Continuation2 continuation2);
}
