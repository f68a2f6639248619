/*
 * Stateless class; its public constructor ignores the int and delegates.
 */
package unnamed;

public final class UtilityHolderB {
    public UtilityHolderB(int i) {
        this();
    }

    private UtilityHolderB() {
    }
}
