/*
 * Stateless class; its int constructor ignores the argument and calls the private constructor.
 */
package unnamed;

public final class UtilityHolder3 {
    private UtilityHolder3() {
    }

    public UtilityHolder3(int i) {
        this();
    }
}
