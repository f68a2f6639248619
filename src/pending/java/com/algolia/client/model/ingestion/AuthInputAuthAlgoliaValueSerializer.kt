/*
 * Serializes AuthInput.AuthAlgoliaValue as if it were the AuthAlgolia it holds. The wrapper's own
 * property never shows up in the output. serialize passes value.value to AuthAlgolia's serializer
 * through an inline encoder. deserialize does the reverse and wraps the decoded AuthAlgolia.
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
public object AuthInputAuthAlgoliaValueSerializer : KSerializer<AuthInput.AuthAlgoliaValue> {
    // Inline descriptor: the wrapper is encoded as its single "value" element
    override val descriptor: SerialDescriptor = object : SerialDescriptor by (
        buildClassSerialDescriptor("com.algolia.client.model.ingestion.AuthInput.AuthAlgoliaValue") {
            element("value", AuthAlgolia.serializer().descriptor)
        }
    ) {
        // Without this flag the descriptor would describe an ordinary class with one "value" field
        // rather than a transparent wrapper.
        override val isInline: Boolean = true
    }

    override fun deserialize(decoder: Decoder): AuthInput.AuthAlgoliaValue {
        // The same inline descriptor must be used here as in serialize, or both directions would
        // not agree on the format.
        val value: AuthAlgolia = decoder.decodeInline(descriptor)
            .decodeSerializableValue(AuthAlgolia.serializer())
        return AuthInput.AuthAlgoliaValue(value)
    }

    override fun serialize(encoder: Encoder, value: AuthInput.AuthAlgoliaValue) {
        encoder.encodeInline(descriptor)
            .encodeSerializableValue(AuthAlgolia.serializer(), value.value)
    }
}
