/*
 * Serializes SourceCommercetoolsValue as an inline wrapper, so only its SourceCommercetools
 * content is written or read. serialize unwraps value.value into serializeValue, and deserialize
 * wraps the result of deserializeValue. Both helpers obtain the inline encoder or decoder for the
 * same descriptor and hand the inner object to SourceCommercetools.serializer().
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.InlineValueDescriptor
import unnamed.ParametricSerializer
import unnamed.SourceCommercetoolsValue
import unnamed.StateFlowFactory

object SourceCommercetoolsValueSerializer : ParametricSerializer<SourceCommercetoolsValue> {

    /**
     * The serial name is a fixed literal nested under SourceInput, so it does not follow renames
     * of SourceCommercetoolsValue.
     */
    override val descriptor: SerialDescriptor = InlineValueDescriptor("com.algolia.client.model.ingestion.SourceInput.SourceCommercetoolsValue", SourceCommercetoolsValueSerializer).apply {
        addElement("value", false)
    }

    /**
     * Returns one serializer, in line with the single value element on the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SourceCommercetools.serializer())
    }

    override fun deserialize(decoder: Decoder): SourceCommercetoolsValue {
        return SourceCommercetoolsValue(deserializeValue(decoder))
    }

    override fun serialize(encoder: Encoder, value: SourceCommercetoolsValue) {
        serializeValue(encoder, value.value)
    }

    fun deserializeValue(decoder: Decoder): SourceCommercetools {
        return decoder.decodeInline(descriptor).decodeSerializableValue(SourceCommercetools.serializer())
    }

    fun serializeValue(encoder: Encoder, value: SourceCommercetools) {
        // Nothing is written when no inline encoder is given
        val composite = encoder.encodeInline(descriptor) ?: return
        // Must name the same inner serializer as deserializeValue, or written data will not read
        // back.
        composite.encodeSerializableValue(SourceCommercetools.serializer(), value)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return StateFlowFactory.emptySerializerArray
    }
}
