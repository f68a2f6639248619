/*
 * Holder that keeps a single Provider2 reference in a public final field.
 */
package unnamed;

public final class ProviderHolder {
    public final Provider2 provider;

    public ProviderHolder(Provider2 provider) {
        this.provider = provider;
    }
}
