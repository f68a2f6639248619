/*
 * Converts Ga4BigQueryExportSourceValue to and from the SourceGA4BigQueryExport it wraps, using
 * inline encoding so only the inner value is written. serialize unwraps value.value into
 * serializeValue, and deserialize wraps what deserializeValue returns. Both helpers open an inline
 * encoder or decoder on the shared descriptor and delegate to
 * SourceGA4BigQueryExport.serializer().
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.Ga4BigQueryExportSourceValue
import unnamed.InlineValueDescriptor
import unnamed.ParametricSerializer
import unnamed.StateFlowFactory

object SourceGA4BigQueryExportValueSerializer : ParametricSerializer<Ga4BigQueryExportSourceValue> {

    /**
     * The serial name says SourceGA4BigQueryExportValue, not the Kotlin class name
     * Ga4BigQueryExportSourceValue, so anything that matches by descriptor name must use this
     * string.
     */
    override val descriptor: SerialDescriptor = InlineValueDescriptor("com.algolia.client.model.ingestion.SourceInput.SourceGA4BigQueryExportValue", SourceGA4BigQueryExportValueSerializer).apply {
        addElement("value", false)
    }

    /**
     * One child serializer, matching the single value element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SourceGA4BigQueryExport.serializer())
    }

    override fun deserialize(decoder: Decoder): Ga4BigQueryExportSourceValue {
        return Ga4BigQueryExportSourceValue(deserializeValue(decoder))
    }

    override fun serialize(encoder: Encoder, value: Ga4BigQueryExportSourceValue) {
        serializeValue(encoder, value.value)
    }

    /**
     * Read and write both use SourceGA4BigQueryExport.serializer(), which keeps round trips
     * consistent.
     */
    fun deserializeValue(decoder: Decoder): SourceGA4BigQueryExport {
        return decoder.decodeInline(descriptor).decodeSerializableValue(SourceGA4BigQueryExport.serializer())
    }

    fun serializeValue(encoder: Encoder, value: SourceGA4BigQueryExport) {
        // Nothing is written when no inline encoder is given
        val composite = encoder.encodeInline(descriptor) ?: return
        composite.encodeSerializableValue(SourceGA4BigQueryExport.serializer(), value)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return StateFlowFactory.emptySerializerArray
    }
}
