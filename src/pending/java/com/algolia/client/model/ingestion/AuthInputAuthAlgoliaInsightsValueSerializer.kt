/*
 * Maps AuthInput.AuthAlgoliaInsightsValue onto the plain encoding of its AuthAlgoliaInsights
 * payload, with no enclosing "value" key. Both directions go through the descriptor below:
 * serialize opens an inline encoder and writes value.value, and deserialize opens an inline
 * decoder, reads the payload and builds the wrapper from it.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
public object AuthInputAuthAlgoliaInsightsValueSerializer : KSerializer<AuthInput.AuthAlgoliaInsightsValue> {
    // Inline descriptor: the wrapper is encoded as its single "value" element
    override val descriptor: SerialDescriptor = object : SerialDescriptor by (
        buildClassSerialDescriptor("com.algolia.client.model.ingestion.AuthInput.AuthAlgoliaInsightsValue") {
            element("value", AuthAlgoliaInsights.serializer().descriptor)
        }
    ) {
        // The delegated class descriptor keeps its name and its one element, and this flag alone
        // marks it as inline.
        override val isInline: Boolean = true
    }

    override fun deserialize(decoder: Decoder): AuthInput.AuthAlgoliaInsightsValue {
        // Any failure in the inner AuthAlgoliaInsights decoding propagates from here unchanged,
        // because no wrapper is built until that read succeeds.
        val value: AuthAlgoliaInsights = decoder.decodeInline(descriptor)
            .decodeSerializableValue(AuthAlgoliaInsights.serializer())
        return AuthInput.AuthAlgoliaInsightsValue(value)
    }

    override fun serialize(encoder: Encoder, value: AuthInput.AuthAlgoliaInsightsValue) {
        encoder.encodeInline(descriptor)
            .encodeSerializableValue(AuthAlgoliaInsights.serializer(), value.value)
    }
}
