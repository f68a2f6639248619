/*
 * Encodes AuthInput.AuthOAuthValue as the unwrapped encoding of its AuthOAuth payload, so the
 * output matches what AuthOAuth's serializer alone would produce. serialize writes value.value
 * through an inline encoder; deserialize reads an AuthOAuth through an inline decoder and wraps
 * it.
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
public object AuthInputAuthOAuthValueSerializer : KSerializer<AuthInput.AuthOAuthValue> {
    // Inline descriptor: the wrapper is encoded as its single "value" element
    override val descriptor: SerialDescriptor = object : SerialDescriptor by (
        buildClassSerialDescriptor("com.algolia.client.model.ingestion.AuthInput.AuthOAuthValue") {
            element("value", AuthOAuth.serializer().descriptor)
        }
    ) {
        // Marking the delegated descriptor inline tells formats to encode the wrapper without an
        // object of its own.
        override val isInline: Boolean = true
    }

    override fun deserialize(decoder: Decoder): AuthInput.AuthOAuthValue {
        // Decoding the payload comes first; the wrapper is built only from a fully decoded
        // AuthOAuth.
        val value: AuthOAuth = decoder.decodeInline(descriptor)
            .decodeSerializableValue(AuthOAuth.serializer())
        return AuthInput.AuthOAuthValue(value)
    }

    override fun serialize(encoder: Encoder, value: AuthInput.AuthOAuthValue) {
        encoder.encodeInline(descriptor)
            .encodeSerializableValue(AuthOAuth.serializer(), value.value)
    }
}
