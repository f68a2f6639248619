/*
 * Final class whose public int constructor only delegates to the private no-argument one.
 */
package unnamed;

public final class NoInstances3 {
    private NoInstances3() {
    }

    public NoInstances3(int x) {
        this();
    }
}
