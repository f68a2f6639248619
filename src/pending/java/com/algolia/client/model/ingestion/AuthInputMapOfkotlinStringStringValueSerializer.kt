/*
 * Serializes AuthInput.MapOfkotlinStringStringValue as a plain string-to-string map, with the
 * wrapper made transparent by an inline descriptor. One MapSerializer instance backs both the
 * descriptor's element and both directions. For example, in JSON the input {"a":"b"} decodes to a
 * wrapper holding mapOf("a" to "b"), and serializing that wrapper writes {"a":"b"} back.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
public object AuthInputMapOfkotlinStringStringValueSerializer : KSerializer<AuthInput.MapOfkotlinStringStringValue> {
    /**
     * This must stay declared before descriptor, because object properties initialize in order and
     * the descriptor's builder reads mapSerializer.descriptor.
     */
    private val mapSerializer = MapSerializer(String.serializer(), String.serializer())

    // Inline descriptor: the wrapper is encoded as its single "value" element
    override val descriptor: SerialDescriptor = object : SerialDescriptor by (
        buildClassSerialDescriptor("com.algolia.client.model.ingestion.AuthInput.MapOfkotlinStringStringValue") {
            element("value", mapSerializer.descriptor)
        }
    ) {
        // Only isInline is overridden, and all other descriptor members come from the built class
        // descriptor.
        override val isInline: Boolean = true
    }

    override fun deserialize(decoder: Decoder): AuthInput.MapOfkotlinStringStringValue {
        // Keys and values must both be strings, since the map serializer is built from two String
        // serializers.
        val value: Map<String, String> = decoder.decodeInline(descriptor)
            .decodeSerializableValue(mapSerializer)
        return AuthInput.MapOfkotlinStringStringValue(value)
    }

    override fun serialize(encoder: Encoder, value: AuthInput.MapOfkotlinStringStringValue) {
        // The wrapped map is written as is, with no wrapper object around it.
        encoder.encodeInline(descriptor)
            .encodeSerializableValue(mapSerializer, value.value)
    }
}
