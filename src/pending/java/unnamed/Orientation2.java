/*
 * Labelled orientation value with two shared constants. It has no equals override, so equality is
 * by identity, and toString returns the label.
 */
package unnamed;

public final class Orientation2 {

    public final String label;
    public static final Orientation2 VERTICAL;
    public static final Orientation2 HORIZONTAL;

    static {
        // Creates and discards a companion instance before the two constants are assigned.
        new OrientationCompanion(0);
        VERTICAL = new Orientation2("VERTICAL");
        HORIZONTAL = new Orientation2("HORIZONTAL");
    }

    public Orientation2(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
