/*
 * Final class; the public int constructor ignores its argument and delegates privately.
 */
package unnamed;

public final class ConstantsHolderA {
    public ConstantsHolderA(int i) {
        this();
    }

    private ConstantsHolderA() {
    }
}
