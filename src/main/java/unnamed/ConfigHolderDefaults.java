/*
 * Holds one int constant, NONE, which is set to zero when the class loads.
 */
package unnamed;

public final class ConfigHolderDefaults {
    public static final int NONE;

    static {
        NONE = 0;
        new ConfigHolderDefaults();
    }

    private ConfigHolderDefaults() {}
}
