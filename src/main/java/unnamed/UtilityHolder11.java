/*
 * Public int constructor forwards to the private empty one and ignores its value.
 */
package unnamed;

public final class UtilityHolder11 {

    public UtilityHolder11(int i) {
        this();
    }

    private UtilityHolder11() {
    }
}
