/*
 * Stateless class; its public constructor ignores the int and delegates.
 */
package unnamed;

public final class UtilityHolderA {
    public UtilityHolderA(int i) {
        this();
    }

    private UtilityHolderA() {
    }
}
