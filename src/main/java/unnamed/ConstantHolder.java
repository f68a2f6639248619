/*
 * Final class whose public int constructor discards its argument and delegates to the private
 * no-argument one.
 */
package unnamed;

public final class ConstantHolder {
    private ConstantHolder() {
        super();
    }
    
    public ConstantHolder(final int n) {
        this();
    }
}
