/*
 * The int constructor discards its argument and only runs the private no-argument one.
 */
package unnamed;

public final class Defaults9 {

    public Defaults9(int i) {
        this();
    }

    private Defaults9() {
    }
}
