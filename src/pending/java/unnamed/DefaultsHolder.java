/*
 * Exposes one shared SharedDefaults instance, created when the interface initialises.
 */
package unnamed;

public interface DefaultsHolder {
    public static final SharedDefaults instance = new SharedDefaults();
}
