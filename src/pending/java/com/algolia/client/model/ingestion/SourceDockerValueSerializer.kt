/*
 * Encodes SourceDockerValue inline, as the SourceDocker it wraps. serialize passes value.value to
 * serializeValue, which writes through the inline encoder for the shared descriptor. deserialize
 * calls deserializeValue, which decodes a SourceDocker through the matching inline decoder, and
 * then wraps it.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.InlineValueDescriptor
import unnamed.ParametricSerializer
import unnamed.SourceDockerValue
import unnamed.StateFlowFactory

object SourceDockerValueSerializer : ParametricSerializer<SourceDockerValue> {

    /**
     * A single element named value is declared, matching the one child serializer.
     */
    override val descriptor: SerialDescriptor = InlineValueDescriptor("com.algolia.client.model.ingestion.SourceInput.SourceDockerValue", SourceDockerValueSerializer).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SourceDocker.serializer())
    }

    override fun deserialize(decoder: Decoder): SourceDockerValue {
        return SourceDockerValue(deserializeValue(decoder))
    }

    override fun serialize(encoder: Encoder, value: SourceDockerValue) {
        serializeValue(encoder, value.value)
    }

    /**
     * Public, so a bare SourceDocker can be decoded with this descriptor without creating the
     * wrapper.
     */
    fun deserializeValue(decoder: Decoder): SourceDocker {
        return decoder.decodeInline(descriptor).decodeSerializableValue(SourceDocker.serializer())
    }

    fun serializeValue(encoder: Encoder, value: SourceDocker) {
        // Nothing is written when no inline encoder is given
        val composite = encoder.encodeInline(descriptor) ?: return
        composite.encodeSerializableValue(SourceDocker.serializer(), value)
    }

    /**
     * Returns the shared StateFlowFactory.emptySerializerArray field, so every call returns the
     * same array reference.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return StateFlowFactory.emptySerializerArray
    }
}
