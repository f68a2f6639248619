/*
 * Holds two static singletons: a LazyProvider built from a ProviderFactory2 given 18, and
 * ProviderDefaults.
 */
package unnamed;

public abstract class Providers {
    public static final LazyProvider provider = kotlin.b.a(new ProviderFactory2(18));
    public static final ProviderDefaults defaults = new ProviderDefaults(0);
}
