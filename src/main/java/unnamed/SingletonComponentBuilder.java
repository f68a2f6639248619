package unnamed;

/**
 * Builder of MainAppSingletonComponent. Hilt_MainApp makes the component straight from its
 * context module, so only the synthetic constructor that it calls is here.
 */
public final class SingletonComponentBuilder {
    public SingletonComponentBuilder(int unused) {
    }
}
