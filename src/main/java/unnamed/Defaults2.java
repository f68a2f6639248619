/*
 * Keeps one shared DefaultsHolder4 instance, built with argument 0, as DEFAULT.
 */
package unnamed;

public abstract class Defaults2 {
    public static final DefaultsHolder4 DEFAULT = new DefaultsHolder4(0);
}
