/*
 * Final class; the public int constructor ignores its argument and delegates privately.
 */
package unnamed;

public final class ConstantsHolderB {
    public ConstantsHolderB(int i) {
        this();
    }

    private ConstantsHolderB() {
    }
}
