/*
 * Implements ProviderEntry by holding one ProviderSource delegate and nothing else.
 */
package unnamed;

public final class ProviderWrapper implements ProviderEntry {
    public final ProviderSource delegate;
    public ProviderWrapper(ProviderSource delegate) {
        this.delegate = delegate;
    }
}
