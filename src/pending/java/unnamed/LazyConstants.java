/*
 * Holds two lazily created values, from ProviderFactory2 modes 16 and 17, plus one DefaultEntry.
 */
package unnamed;

public abstract class LazyConstants {
    public static final Lazy2 lazyFirst = kotlin.b.a(new ProviderFactory2(16));
    public static final Lazy2 lazySecond = kotlin.b.a(new ProviderFactory2(17));
    public static final DefaultEntry defaultValue = new DefaultEntry(0);
}
