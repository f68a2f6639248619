/*
 * Reads and writes SourceBigCommerceValue as an inline wrapper around a SourceBigCommerce.
 * serialize passes value.value to serializeValue, and deserialize wraps whatever deserializeValue
 * returns. Each helper opens the inline encoder or decoder for the one descriptor and delegates
 * the inner object to SourceBigCommerce.serializer(), so the two directions must stay symmetric.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.InlineValueDescriptor
import unnamed.ParametricSerializer
import unnamed.SourceBigCommerceValue
import unnamed.StateFlowFactory

object SourceBigCommerceValueSerializer : ParametricSerializer<SourceBigCommerceValue> {

    /**
     * Declares exactly one element, value, which is the only slot childSerializers fills.
     */
    override val descriptor: SerialDescriptor = InlineValueDescriptor("com.algolia.client.model.ingestion.SourceInput.SourceBigCommerceValue", SourceBigCommerceValueSerializer).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SourceBigCommerce.serializer())
    }

    override fun deserialize(decoder: Decoder): SourceBigCommerceValue {
        return SourceBigCommerceValue(deserializeValue(decoder))
    }

    override fun serialize(encoder: Encoder, value: SourceBigCommerceValue) {
        serializeValue(encoder, value.value)
    }

    /**
     * Read and write both name SourceBigCommerce.serializer(); changing one without the other
     * breaks round trips.
     */
    fun deserializeValue(decoder: Decoder): SourceBigCommerce {
        return decoder.decodeInline(descriptor).decodeSerializableValue(SourceBigCommerce.serializer())
    }

    fun serializeValue(encoder: Encoder, value: SourceBigCommerce) {
        // Nothing is written when no inline encoder is given
        val composite = encoder.encodeInline(descriptor) ?: return
        composite.encodeSerializableValue(SourceBigCommerce.serializer(), value)
    }

    /**
     * Returns the shared StateFlowFactory.emptySerializerArray field, so every call hands back the
     * same array reference.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return StateFlowFactory.emptySerializerArray
    }
}
