/*
 * Serializer with no type-parameter serializers by default, requiring child serializers.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public interface ParametricSerializer extends KSerializer {

    public default KSerializer[] typeParametersSerializers() {
        return StateFlowFactory.EMPTY_SERIALIZERS;
    }

    KSerializer[] childSerializers();
}
