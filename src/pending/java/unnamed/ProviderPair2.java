/*
 * Immutable pair holding a Format2 provider together with a BundleableFactory dispatcher.
 */
package unnamed;

public final class ProviderPair2 {
    public final Format2 provider;
    public final BundleableFactory dispatcher;

    public ProviderPair2(Format2 provider, BundleableFactory dispatcher) {
        this.provider = provider;
        this.dispatcher = dispatcher;
    }
}
