/*
 * Empty final class whose public constructor ignores its argument.
 */
package unnamed;

public final class ConstantsHolder6 {
    public ConstantsHolder6(int marker) {
        this();
    }

    private ConstantsHolder6() {
    }
}
