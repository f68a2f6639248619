/*
 * Reads and writes AuthInput.AuthBasicValue as the bare encoding of its AuthBasic payload, with no
 * extra nesting. serialize unwraps value.value into an inline encoder, and deserialize reads an
 * AuthBasic from an inline decoder and wraps it.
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
public object AuthInputAuthBasicValueSerializer : KSerializer<AuthInput.AuthBasicValue> {
    // Inline descriptor: the wrapper is encoded as its single "value" element
    override val descriptor: SerialDescriptor = object : SerialDescriptor by (
        buildClassSerialDescriptor("com.algolia.client.model.ingestion.AuthInput.AuthBasicValue") {
            element("value", AuthBasic.serializer().descriptor)
        }
    ) {
        // This override is what makes the delegated class descriptor count as inline, because
        // every other member comes from the built descriptor.
        override val isInline: Boolean = true
    }

    override fun deserialize(decoder: Decoder): AuthInput.AuthBasicValue {
        // The decoder returned by decodeInline reads the inner object directly at the current
        // position.
        val value: AuthBasic = decoder.decodeInline(descriptor)
            .decodeSerializableValue(AuthBasic.serializer())
        return AuthInput.AuthBasicValue(value)
    }

    override fun serialize(encoder: Encoder, value: AuthInput.AuthBasicValue) {
        encoder.encodeInline(descriptor)
            .encodeSerializableValue(AuthBasic.serializer(), value.value)
    }
}
