/*
 * Holds no state; the public constructor ignores its int argument and chains to the private
 * no-argument one.
 */
package unnamed;

public final class NoInstances2 {

    public NoInstances2(int marker) {
        this();
    }

    private NoInstances2() {
    }
}
