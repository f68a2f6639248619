/*
 * Serializes SourceShopifyValue inline, so only its SourceShopify content is encoded. serialize
 * unwraps value.value and calls serializeValue, which writes through the inline encoder for the
 * shared descriptor. deserialize calls deserializeValue, which reads a SourceShopify through the
 * inline decoder, and then wraps it.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.InlineValueDescriptor
import unnamed.ParametricSerializer
import unnamed.SourceShopifyValue
import unnamed.StateFlowFactory

object SourceShopifyValueSerializer : ParametricSerializer<SourceShopifyValue> {

    /**
     * The name is a fixed literal under SourceInput and declares one value element for the wrapped
     * SourceShopify.
     */
    override val descriptor: SerialDescriptor = InlineValueDescriptor("com.algolia.client.model.ingestion.SourceInput.SourceShopifyValue", SourceShopifyValueSerializer).apply {
        addElement("value", false)
    }

    /**
     * Matches the single value element; keep both in step.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SourceShopify.serializer())
    }

    override fun deserialize(decoder: Decoder): SourceShopifyValue {
        return SourceShopifyValue(deserializeValue(decoder))
    }

    override fun serialize(encoder: Encoder, value: SourceShopifyValue) {
        serializeValue(encoder, value.value)
    }

    fun deserializeValue(decoder: Decoder): SourceShopify {
        return decoder.decodeInline(descriptor).decodeSerializableValue(SourceShopify.serializer())
    }

    fun serializeValue(encoder: Encoder, value: SourceShopify) {
        // Nothing is written when no inline encoder is given
        val composite = encoder.encodeInline(descriptor) ?: return
        composite.encodeSerializableValue(SourceShopify.serializer(), value)
    }

    /**
     * Returns the shared StateFlowFactory.emptySerializerArray field, the same array reference
     * each call.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return StateFlowFactory.emptySerializerArray
    }
}
