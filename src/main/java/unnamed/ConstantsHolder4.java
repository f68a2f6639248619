/*
 * Final class with no state, whose public int constructor only calls the private no-argument one.
 */
package unnamed;

public final class ConstantsHolder4 {
    private ConstantsHolder4() {
    }

    public ConstantsHolder4(int marker) {
        this();
    }
}
