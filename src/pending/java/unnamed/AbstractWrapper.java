/*
 * Abstract subclass adding nothing; passes its value to ValueWrapper2's constructor.
 */
package unnamed;

public abstract class AbstractWrapper extends ValueWrapper2 {
    public AbstractWrapper(Object value) {
        super(value);
    }
}
