/*
 * Holds one shared ConfigSpec built from 15, SpecDefaults.STANDARD and 2.
 */
package unnamed;

public abstract class Defaults13 {
    public static final ConfigSpec DEFAULT_CONFIG = new ConfigSpec(15, SpecDefaults.STANDARD, 2);
}
