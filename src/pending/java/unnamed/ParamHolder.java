/*
 * Immutable holder pairing a FunctionDescriptor with a label and an enabled flag.
 */
package unnamed;

public final class ParamHolder {
    public final FunctionDescriptor descriptor;
    public final String label;
    public final boolean enabled;

    public ParamHolder(FunctionDescriptor descriptor, boolean enabled, String label) {
        this.descriptor = descriptor;
        this.label = label;
        this.enabled = enabled;
    }
}
