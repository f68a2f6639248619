/*
 * LoadParams subclass that passes n to its parent and returns the stored object from getValue.
 */
package unnamed;

public final class ValueWrapper3 extends LoadParams {
    public final Object value;
    
    public ValueWrapper3(final Object value, final int n) {
        super(n);
        this.value = value;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
}
