/*
 * Immutable holder for a single ProviderSource, set at construction.
 */
package unnamed;

public final class ProviderHolder2 {
    public final ProviderSource provider;

    public ProviderHolder2(ProviderSource provider) {
        this.provider = provider;
    }
}
