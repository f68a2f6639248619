/*
 * Holds two maps, each made by MultiValueMap.create() when the pair is built.
 */
package unnamed;

public final class ProviderPair {
    public final ValueMap first = MultiValueMap.create();
    public final ValueMap second = MultiValueMap.create();
}
