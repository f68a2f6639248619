/*
 * The public constructor ignores its int and delegates to the private one.
 */
package unnamed;

public final class UtilityHolder4 {
    public UtilityHolder4(int ignored) {
        this();
    }

    private UtilityHolder4() {}
}
