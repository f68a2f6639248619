/*
 * Final WrapperBase subclass that only passes its delegate to the base constructor.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase {
    public DelegatingWrapper(DelegateTarget delegate) {
        super(delegate);
    }
}
