/*
 * Exposes a shared ConfigEntry built from 0 and a version of 1.
 */
package unnamed;

public abstract class ConfigDefaults {

    public static final ConfigEntry DEFAULT = new ConfigEntry(0);

    public static final int VERSION;

    static {
        VERSION = 1;
    }
}
