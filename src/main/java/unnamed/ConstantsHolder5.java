/*
 * Holds no state; the public int constructor ignores its argument and delegates to the private
 * no-argument constructor.
 */
package unnamed;

public final class ConstantsHolder5 {
    public ConstantsHolder5(int ignored) {
        this();
    }

    private ConstantsHolder5() {
    }
}
