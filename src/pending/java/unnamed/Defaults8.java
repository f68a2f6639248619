/*
 * Exposes one shared companion instance, built with 0, as DEFAULT.
 */
package unnamed;

public abstract class Defaults8 {
    public static final Defaults8Companion DEFAULT = new Defaults8Companion(0);


}
