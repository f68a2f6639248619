/*
 * Wraps one DeserializedClassDescriptor as a zero-argument property reference, returning that same
 * descriptor both as the property and as the descriptor reference.
 */
package unnamed;

public final class PropertyDescriptorWrapper extends PropertyReference0Impl {
     public final DeserializedClassDescriptor descriptor;

    public PropertyDescriptorWrapper(DeserializedClassDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final KCallable getProperty() {
        return this.descriptor;
    }

    @Override
    public final DescriptorRef getDescriptorRef() {
        return this.descriptor;
    }
}
