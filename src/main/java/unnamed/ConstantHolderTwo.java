/*
 * Final class whose public int constructor discards its argument and delegates to the private
 * no-argument one.
 */
package unnamed;

public final class ConstantHolderTwo {
    private ConstantHolderTwo() {
        super();
    }
    
    public ConstantHolderTwo(final int n) {
        this();
    }
}
