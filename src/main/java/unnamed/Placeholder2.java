/*
 * Public constructor ignores its int argument and chains to the private one.
 */
package unnamed;

public final class Placeholder2 {

    public Placeholder2(int i) {
        this();
    }

    private Placeholder2() {
    }
}
