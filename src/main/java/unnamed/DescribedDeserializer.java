package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Reads a value from a decoder according to its serial descriptor.
 */
public interface DescribedDeserializer {
    /**
     * Describes the shape that deserialize reads from the decoder.
     */
    SerialDescriptor getDescriptor();

    Object deserialize(Decoder decoder);
}
