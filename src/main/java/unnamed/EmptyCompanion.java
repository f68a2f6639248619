/*
 * Carries no state or behaviour; the int constructor ignores its argument.
 */
package unnamed;

public final class EmptyCompanion {
    private EmptyCompanion() {
    }

    public EmptyCompanion(int i) {
        this();
    }
}
