/*
 * Builds, once during class initialization, a shared ProviderWrapper around a SerializerProvider5
 * and a shared DefaultSettings instance.
 */
package unnamed;

public abstract class Registry2 {

    // factory
    public static final ProviderWrapper factory;

    // defaults
    public static final DefaultSettings defaults;

    static {
        SerializerProvider5 provider = new SerializerProvider5(29);
        factory = new ProviderWrapper(provider);
        defaults = new DefaultSettings();
    }
}
