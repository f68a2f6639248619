/*
 * Memberless class; the public constructor ignores its int and delegates privately.
 */
package unnamed;

/** Empty object holder. */
public final class EmptyHolder6 {
    public EmptyHolder6(int i) {
        this();
    }

    private EmptyHolder6() {}
}
