/*
 * Exposes the shared DefaultsHolder3 instance as the constant Default.
 */
package unnamed;

public interface Defaults {
    public static final DefaultsHolder3 Default = DefaultsHolder3.INSTANCE;
}
