/*
 * Holds no state; the int constructor ignores its argument and delegates to the private one.
 */
package unnamed;

public final class StatelessToken {
    private StatelessToken() {
    }

    public StatelessToken(int i) {
        this();
    }
}
