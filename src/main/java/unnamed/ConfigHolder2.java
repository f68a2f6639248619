/*
 * Stateless class; the int constructor ignores its argument and delegates to the private one.
 */
package unnamed;

public final class ConfigHolder2 {

    public ConfigHolder2(int marker) {
        this();
    }

    private ConfigHolder2() {
    }
}
