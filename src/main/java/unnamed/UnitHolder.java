/*
 * Builds one instance in its static initializer, passing zero to the base.
 */
package unnamed;

public final class UnitHolder extends UnitHolderBase {
    static {
        new UnitHolder();
    }

    private UnitHolder() {
        super(0);
    }
}
