/*
 * Asks its NameProvider for a name once, in the constructor, and returns that stored string on
 * every later getName call.
 */
package unnamed;

public final class CachedNameHolder extends NamedItem {
    public final NameProvider source;
    public final String name;

    public CachedNameHolder(NameProvider source) {
        super(0);
        this.source = source;
        this.name = source.resolveName();
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
