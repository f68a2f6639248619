/*
 * Holds no state; the public constructor ignores its int and calls the private one.
 */
package unnamed;

public final class EmptyUtility {

    public EmptyUtility(int i) {
        this();
    }

    private EmptyUtility() {}
}
