/*
 * Final class whose only public constructor takes an int it does not use.
 */
package unnamed;

public final class UtilityHolder {
    private UtilityHolder() {
    }

    public UtilityHolder(int i) {
        this();
    }
}
