/*
 * Decides whether a serial descriptor is marked inline and also belongs to a fixed set of four
 * unsigned-number descriptors. The static block references each companion and serializer instance.
 * It then collects the four descriptors into the set that isInlineSerializable checks.
 */
package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class InlineDescriptors {
    public static final Set inlineDescriptors;

    public static final boolean isInlineSerializable(SerialDescriptor descriptor) {
        return descriptor.isInline() && inlineDescriptors.contains(descriptor);
    }

    static {
        IntValueWrapper.Companion.getClass();
        UIntSerializer.INSTANCE.getClass();
        LongValueWrapper.Companion.getClass();
        ULongSerializer.INSTANCE.getClass();
        UnsignedByte.Companion.getClass();
        UByteSerializer.INSTANCE.getClass();
        ColorSerializer.Companion.getClass();
        UShortSerializer.INSTANCE.getClass();
        inlineDescriptors = ListFactory.toSet(new SerialDescriptor[]{
                UIntSerializer.descriptor,
                ULongSerializer.descriptor,
                UByteSerializer.descriptor,
                UShortSerializer.descriptor});
    }
}
