/*
 * Option that pairs a key with a display label; toString returns only the label, never the key.
 */
package unnamed;

public final class LabeledValue extends OptionBase {
    public final String key;
    public final String label;

    public LabeledValue(String key, String label) {
        super(0);
        this.key = key;
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
