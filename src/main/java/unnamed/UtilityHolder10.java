/*
 * Final class with no state whose public constructor ignores its int argument.
 */
package unnamed;

public final class UtilityHolder10 {
    private UtilityHolder10() {
    }

    public UtilityHolder10(int i) {
        this();
    }
}
