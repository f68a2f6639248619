/*
 * Stateless class; the public constructor ignores its int and delegates to the private one.
 */
package unnamed;

public final class UtilityHolder8 {
    public UtilityHolder8(int i) {
        this();
    }

    private UtilityHolder8() {
    }
}
