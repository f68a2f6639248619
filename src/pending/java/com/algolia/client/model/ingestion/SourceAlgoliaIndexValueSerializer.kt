/*
 * Converts SourceAlgoliaIndexValue to and from the SourceAlgoliaIndex it wraps by treating the
 * wrapper as an inline value. serialize unwraps value.value and deserialize rebuilds the wrapper.
 * Both go through serializeValue and deserializeValue, which open an inline encoder or decoder on
 * the shared descriptor and hand off to SourceAlgoliaIndex.serializer().
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.InlineValueDescriptor
import unnamed.ParametricSerializer
import unnamed.SourceAlgoliaIndexValue
import unnamed.StateFlowFactory

object SourceAlgoliaIndexValueSerializer : ParametricSerializer<SourceAlgoliaIndexValue> {

    /**
     * The serial name is a fixed string nested under SourceInput, so renaming the Kotlin class
     * leaves the descriptor name unchanged.
     */
    override val descriptor: SerialDescriptor = InlineValueDescriptor("com.algolia.client.model.ingestion.SourceInput.SourceAlgoliaIndexValue", SourceAlgoliaIndexValueSerializer).apply {
        addElement("value", false)
    }

    /**
     * Lists one child serializer, matching the single value element on the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SourceAlgoliaIndex.serializer())
    }

    override fun deserialize(decoder: Decoder): SourceAlgoliaIndexValue {
        return SourceAlgoliaIndexValue(deserializeValue(decoder))
    }

    override fun serialize(encoder: Encoder, value: SourceAlgoliaIndexValue) {
        serializeValue(encoder, value.value)
    }

    /**
     * Public, so the bare SourceAlgoliaIndex can be read with this descriptor without building the
     * wrapper.
     */
    fun deserializeValue(decoder: Decoder): SourceAlgoliaIndex {
        return decoder.decodeInline(descriptor).decodeSerializableValue(SourceAlgoliaIndex.serializer())
    }

    fun serializeValue(encoder: Encoder, value: SourceAlgoliaIndex) {
        // Nothing is written when no inline encoder is given
        val composite = encoder.encodeInline(descriptor) ?: return
        composite.encodeSerializableValue(SourceAlgoliaIndex.serializer(), value)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return StateFlowFactory.emptySerializerArray
    }
}
