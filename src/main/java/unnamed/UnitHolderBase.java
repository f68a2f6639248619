/*
 * Abstract base whose public constructor ignores its int argument and delegates to the private
 * one.
 */
package unnamed;

public abstract class UnitHolderBase {
    public UnitHolderBase(int marker) {
        this();
    }

    private UnitHolderBase() {
    }
}
