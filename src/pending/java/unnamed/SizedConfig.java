/*
 * ConfigBase subclass that only passes its int value to the superclass.
 */
package unnamed;

public final class SizedConfig extends ConfigBase {
    public SizedConfig(int value) {
        super(value);
    }
}
