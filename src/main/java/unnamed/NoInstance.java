/*
 * Abstract base whose public constructor ignores its int argument.
 */
package unnamed;

public abstract class NoInstance {
    public NoInstance(int i) {
        this();
    }

    private NoInstance() {
    }
}
