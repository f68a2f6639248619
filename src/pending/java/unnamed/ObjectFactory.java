/*
 * Holds one shared SelectionScope built from 0 and creates new ones built from a null argument on
 * each call.
 */
package unnamed;

public abstract class ObjectFactory {
    public static final SelectionScope EMPTY = new SelectionScope(0);

    public static final SelectionScope createEmpty() {
        return new SelectionScope(null);
    }
}
