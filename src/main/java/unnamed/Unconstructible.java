/*
 * The public int constructor ignores its argument and delegates to the private no-argument one.
 */
package unnamed;

public final class Unconstructible {
    public Unconstructible(int i) {
        this();
    }

    private Unconstructible() {
    }
}
