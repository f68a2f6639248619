/*
 * Treats SourceBigQueryValue as an inline wrapper whose wire form is its SourceBigQuery. On write,
 * serialize unwraps value.value and serializeValue encodes it through the inline encoder for this
 * descriptor. On read, deserializeValue decodes a SourceBigQuery through the inline decoder, and
 * deserialize wraps the result.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.InlineValueDescriptor
import unnamed.ParametricSerializer
import unnamed.SourceBigQueryValue
import unnamed.StateFlowFactory

object SourceBigQueryValueSerializer : ParametricSerializer<SourceBigQueryValue> {

    /**
     * The descriptor name is a literal under SourceInput, independent of the SourceBigQueryValue
     * class location.
     */
    override val descriptor: SerialDescriptor = InlineValueDescriptor("com.algolia.client.model.ingestion.SourceInput.SourceBigQueryValue", SourceBigQueryValueSerializer).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SourceBigQuery.serializer())
    }

    /**
     * Mirrors serialize: one reads the inner value and wraps it, the other unwraps and writes it.
     */
    override fun deserialize(decoder: Decoder): SourceBigQueryValue {
        return SourceBigQueryValue(deserializeValue(decoder))
    }

    override fun serialize(encoder: Encoder, value: SourceBigQueryValue) {
        serializeValue(encoder, value.value)
    }

    fun deserializeValue(decoder: Decoder): SourceBigQuery {
        return decoder.decodeInline(descriptor).decodeSerializableValue(SourceBigQuery.serializer())
    }

    /**
     * Public, so callers holding a bare SourceBigQuery can write it in the same inline form as the
     * wrapper.
     */
    fun serializeValue(encoder: Encoder, value: SourceBigQuery) {
        // Nothing is written when no inline encoder is given
        val composite = encoder.encodeInline(descriptor) ?: return
        composite.encodeSerializableValue(SourceBigQuery.serializer(), value)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return StateFlowFactory.emptySerializerArray
    }
}
