/*
 * Stateless final class; the public constructor ignores its int argument.
 */
package unnamed;

public final class UtilityHolder6 {
    public UtilityHolder6(final int marker) {
        this();
    }

    private UtilityHolder6() {
        super();
    }
}
