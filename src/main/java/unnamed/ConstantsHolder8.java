/*
 * Empty holder whose public int constructor ignores its argument and delegates to the private one.
 */
package unnamed;

public final class ConstantsHolder8 {
    public ConstantsHolder8(int i) {
        this();
    }

    private ConstantsHolder8() {
    }
}
