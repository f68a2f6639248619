/*
 * An Encoder and StructureEncoder that also exposes its JSON configuration and can write a
 * kotlinx.serialization.json.b element directly.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public interface JsonEncoderWriter extends Encoder, StructureEncoder {
   JsonDecoder getJsonConfig();

   void encodeJsonElement(kotlinx.serialization.json.b element);
}
