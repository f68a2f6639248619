/*
 * Pairs a ProviderHead, returned first, with a ListPair, returned second.
 */
package unnamed;

public interface ProviderPair3 {
    ProviderHead getFirst();

    ListPair getSecond();
}
