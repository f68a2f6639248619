/*
 * Subclass of HolderBase that adds only two constructors, one of which forwards task parameters.
 */
package unnamed;

public class WrappingHolder extends HolderBase {

    public WrappingHolder(TaskParams params) {
        super(params);
    }

    public WrappingHolder() {}
}
