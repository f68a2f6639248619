/*
 * Maps SourceCSVValue onto the SourceCSV it holds by encoding the wrapper inline. serialize and
 * deserialize only unwrap or wrap. The encoding work sits in serializeValue and deserializeValue,
 * which use the shared descriptor to get an inline encoder or decoder and delegate to
 * SourceCSV.serializer().
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.InlineValueDescriptor
import unnamed.ParametricSerializer
import unnamed.SourceCSVValue
import unnamed.StateFlowFactory

object SourceCSVValueSerializer : ParametricSerializer<SourceCSVValue> {

    /**
     * The value element declared here is the single slot matched by childSerializers.
     */
    override val descriptor: SerialDescriptor = InlineValueDescriptor("com.algolia.client.model.ingestion.SourceInput.SourceCSVValue", SourceCSVValueSerializer).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SourceCSV.serializer())
    }

    /**
     * Rebuilds the wrapper from the decoded SourceCSV, the reverse of serialize passing
     * value.value.
     */
    override fun deserialize(decoder: Decoder): SourceCSVValue {
        return SourceCSVValue(deserializeValue(decoder))
    }

    override fun serialize(encoder: Encoder, value: SourceCSVValue) {
        serializeValue(encoder, value.value)
    }

    /**
     * Reads the inner SourceCSV directly and is public, so it can be used without the wrapper.
     */
    fun deserializeValue(decoder: Decoder): SourceCSV {
        return decoder.decodeInline(descriptor).decodeSerializableValue(SourceCSV.serializer())
    }

    fun serializeValue(encoder: Encoder, value: SourceCSV) {
        // Nothing is written when no inline encoder is given
        val composite = encoder.encodeInline(descriptor) ?: return
        composite.encodeSerializableValue(SourceCSV.serializer(), value)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return StateFlowFactory.emptySerializerArray
    }
}
