/*
 * Stateless final class whose public int constructor ignores its argument and delegates to the
 * private one.
 */
package unnamed;

public final class NoInstances4 {
    private NoInstances4() {
    }

    public NoInstances4(int i) {
        this();
    }
}
