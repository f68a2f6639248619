/*
 * Converts AuthInput.AuthAPIKeyValue to and from the serialized form of the AuthAPIKey it wraps,
 * so the wrapper adds no layer of its own. serialize takes out value.value and passes it to
 * AuthAPIKey's serializer. deserialize reads an AuthAPIKey the same way and wraps it again.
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
public object AuthInputAuthAPIKeyValueSerializer : KSerializer<AuthInput.AuthAPIKeyValue> {
    // Inline descriptor: the wrapper is encoded as its single "value" element
    override val descriptor: SerialDescriptor = object : SerialDescriptor by (
        buildClassSerialDescriptor("com.algolia.client.model.ingestion.AuthInput.AuthAPIKeyValue") {
            element("value", AuthAPIKey.serializer().descriptor)
        }
    ) {
        // Only isInline is overridden and every other descriptor member is delegated, so encoders
        // and decoders treat the wrapper as transparent.
        override val isInline: Boolean = true
    }

    override fun deserialize(decoder: Decoder): AuthInput.AuthAPIKeyValue {
        val value: AuthAPIKey = decoder.decodeInline(descriptor)
            .decodeSerializableValue(AuthAPIKey.serializer())
        return AuthInput.AuthAPIKeyValue(value)
    }

    override fun serialize(encoder: Encoder, value: AuthInput.AuthAPIKeyValue) {
        encoder.encodeInline(descriptor)
            .encodeSerializableValue(AuthAPIKey.serializer(), value.value)
    }
}
