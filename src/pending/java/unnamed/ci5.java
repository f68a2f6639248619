/*
 * Decoder for a lone JSON primitive. It rejects a null json or value, pushes the single tag
 * "primitive", and returns the stored value both for that tag and as the current element. It
 * reports element index 0 for any descriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;

public final class ci5 extends JsonDecoderBase {
    public final JsonElement value;

    public ci5(wf5 json, JsonElement value, String parentTag) {
        super(json, parentTag);
        json.getClass();
        value.getClass();

        this.value = value;
        this.pushedTags.add("primitive");
    }

    @Override
    public final JsonElement decodeTaggedElement(String tag) {
        tag.getClass();
        // Compared by reference, so only the same interned "primitive" literal matches, not an
        // equal string built at runtime.
        if (tag == "primitive") {
            return value;
        }
        ThrowHelpers.throwIllegalArgumentMessage("This input can only handle primitives with 'primitive' tag");
        return null;
    }

    @Override
    public final JsonElement currentElement() {
        return value;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        return 0;
    }
}
