/*
 * Holds a source number, a list of positions and a discriminator string, built through the
 * kotlinx.serialization pattern. A presence bitmask says which fields were read: the first two
 * bits must both be set, and the discriminator falls back to "position" when its bit is clear.
 * equals, hashCode and toString all cover the three fields.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;

@SerializableMarker
public final class PositionData extends PositionDataBase {
    public static final PositionDataCompanion Companion = new PositionDataCompanion(0);
    /**
     * One slot per serialized field, in order. Only the positions slot holds a serializer: a list
     * serializer for session positions.
     */
    public static final KSerializer[] childSerializers = {null, new ElementListSerializer(SessionPositionSerializer.INSTANCE, 0), null};
    public final int source;
    public final List positions;
    public final String discriminator;

    public PositionData(String str, int i, int i2, List list) {
        super(0);
        // Bits 0 and 1 mark the two required fields, so the mask must contain 3. For example, a
        // mask of 1 fails and throws a missing-field exception that names the serializer's
        // descriptor.
        if (3 != (i & 3)) {
            MissingFieldHelper.throwMissingFieldException(i, 3, PositionDataSerializer.INSTANCE.getDescriptor());
            // If the helper ever returned, throw null would still end construction with a
            // NullPointerException.
            throw null;
        }
        this.source = i2;
        this.positions = list;
        // Bit 2 marks the discriminator; when it is clear, str is ignored and "position" is used
        // instead.
        if ((i & 4) == 0) {
            this.discriminator = "position";
        } else {
            this.discriminator = str;
        }
    }

    @Override // unnamed.PositionDataBase
    public String getDiscriminator() {
        return this.discriminator;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PositionData)) {
            return false;
        }
        PositionData positionData = (PositionData) other;
        if (this.source != positionData.source) {
            return false;
        }
        if (!EqualityUtil.areEqual(this.positions, positionData.positions)) {
            return false;
        }
        if (!EqualityUtil.areEqual(getDiscriminator(), positionData.getDiscriminator())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds source and then positions into the hash, and adds the discriminator's hash last,
        // so it matches equals.
        int hash = HashCodeUtil.combine(Integer.hashCode(this.source) * 31, 31, this.positions);
        return getDiscriminator().hashCode() + hash;
    }

    @Override
    public String toString() {
        return StringBuilderUtil.appendTail(new StringBuilder("PositionData(source=").append(this.source).append(", positions=").append(this.positions)
                .append(", discriminator="), getDiscriminator(), ")");
    }
}
