/*
 * Implements ReadableProperty by forwarding each of its calls, arguments unchanged, to the object
 * returned by the inherited getDelegate2(), cast to ReadableProperty on every call. A delegate
 * that is not a ReadableProperty therefore throws ClassCastException on first use; the constructor
 * only hands its Supplier2 to LazyCallableDelegate.
 */
package unnamed;

public class DelegatingPropertyReference extends LazyCallableDelegate implements ReadableProperty {
    @Override
    public final PropertyGetter getGetter() {
        return ((ReadableProperty) this.getDelegate2()).getGetter();
    }

    @Override
    public final Object get(Object office) {
        Object value = ((ReadableProperty) this.getDelegate2()).get(office);
        return value;
    }

    @Override
    public final Object getDelegate(Object d) {
        Object office = d;
        return ((ReadableProperty) this.getDelegate2()).getDelegate(office);
    }

    @Override
    public final Object invoke(Object o) {
        Object value = ((ReadableProperty) this.getDelegate2()).invoke(o);
        return value;
    }

    public DelegatingPropertyReference(Supplier2 explicitReceiverFactory) {
        super(explicitReceiverFactory);
    }
}
