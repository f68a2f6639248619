/*
 * Final class whose public int constructor just chains to the private no-argument one.
 */
package unnamed;

public final class NoInstances5 {

    public NoInstances5(int i) {
        this();
    }

    private NoInstances5() {
    }
}
