/*
 * Implements Lookup by passing each of its four methods straight to the wrapped LookupDelegate and
 * returning its result unchanged.
 */
package unnamed;

import java.util.Map;

public final class DelegatingLookup implements Lookup {

    /**
     * All behaviour comes from this delegate; its results and any exceptions it throws reach the
     * caller unchanged.
     */
    public final LookupDelegate delegate;
    public final Supplier2 supplier;

    public DelegatingLookup(LookupDelegate delegate, Supplier2 supplier) {
        this.delegate = delegate;
        this.supplier = supplier;
    }

    @Override
    public final LookupResult create(String arg, Supplier2 supplier) {
        return this.delegate.create(arg, supplier);
    }

    @Override
    public final boolean contains(Object arg) {
        return this.delegate.contains(arg);
    }

    @Override
    public final Map asMap() {
        return this.delegate.asMap();
    }

    @Override
    public final Object lookup(String arg) {
        return this.delegate.lookup(arg);
    }
}
