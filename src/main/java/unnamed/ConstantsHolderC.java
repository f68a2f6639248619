/*
 * Final class; the public int constructor ignores its argument and delegates privately.
 */
package unnamed;

public final class ConstantsHolderC {
    public ConstantsHolderC(int i) {
        this();
    }

    private ConstantsHolderC() {
    }
}
