/*
 * Handles SourceJsonValue as an inline wrapper around a SourceJSON. serialize unwraps value.value
 * and deserialize wraps the decoded result, both through serializeValue and deserializeValue.
 * These open the inline encoder or decoder for the shared descriptor and delegate to
 * SourceJSON.serializer().
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.InlineValueDescriptor
import unnamed.ParametricSerializer
import unnamed.SourceJsonValue
import unnamed.StateFlowFactory

object SourceJSONValueSerializer : ParametricSerializer<SourceJsonValue> {

    /**
     * The serial name spells the wrapper SourceJSONValue, while the Kotlin class is
     * SourceJsonValue, and places it under SourceInput.
     */
    override val descriptor: SerialDescriptor = InlineValueDescriptor("com.algolia.client.model.ingestion.SourceInput.SourceJSONValue", SourceJSONValueSerializer).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SourceJSON.serializer())
    }

    /**
     * Mirrors serialize, so the two must change together.
     */
    override fun deserialize(decoder: Decoder): SourceJsonValue {
        return SourceJsonValue(deserializeValue(decoder))
    }

    override fun serialize(encoder: Encoder, value: SourceJsonValue) {
        serializeValue(encoder, value.value)
    }

    fun deserializeValue(decoder: Decoder): SourceJSON {
        return decoder.decodeInline(descriptor).decodeSerializableValue(SourceJSON.serializer())
    }

    /**
     * Public, so a bare SourceJSON can be written in the same inline form as the wrapper.
     */
    fun serializeValue(encoder: Encoder, value: SourceJSON) {
        // Nothing is written when no inline encoder is given
        val composite = encoder.encodeInline(descriptor) ?: return
        composite.encodeSerializableValue(SourceJSON.serializer(), value)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return StateFlowFactory.emptySerializerArray
    }
}
