/*
 * Holds one shared instance; the private constructor blocks creating any other.
 */
package unnamed;

public final class NoOp {
    public static final NoOp INSTANCE = new NoOp();
    private NoOp() {
    }
}
