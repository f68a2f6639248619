/*
 * The public constructor ignores its int argument and delegates to the private no-argument one.
 */
package unnamed;

public final class CompanionHolder {
    public CompanionHolder(int i) {
        this();
    }

    private CompanionHolder() {
    }
}
