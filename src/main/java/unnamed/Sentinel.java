/*
 * Public constructor ignores its int argument and chains to the private one.
 */
package unnamed;

public final class Sentinel {

    public Sentinel(int i) {
        this();
    }

    private Sentinel() {
    }
}
