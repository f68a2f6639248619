/*
 * Makes AuthInput.AuthGoogleServiceAccountValue serialize exactly like the
 * AuthGoogleServiceAccount it wraps. The descriptor names the wrapper type but is flagged inline,
 * so formats skip the wrapper's single "value" element. serialize and deserialize pass the payload
 * through that inline encoder or decoder to AuthGoogleServiceAccount's serializer, wrapping or
 * unwrapping value.value on the way.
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
public object AuthInputAuthGoogleServiceAccountValueSerializer : KSerializer<AuthInput.AuthGoogleServiceAccountValue> {
    // Inline descriptor: the wrapper is encoded as its single "value" element
    override val descriptor: SerialDescriptor = object : SerialDescriptor by (
        buildClassSerialDescriptor("com.algolia.client.model.ingestion.AuthInput.AuthGoogleServiceAccountValue") {
            element("value", AuthGoogleServiceAccount.serializer().descriptor)
        }
    ) {
        // Every descriptor query except isInline goes to the built class descriptor.
        override val isInline: Boolean = true
    }

    override fun deserialize(decoder: Decoder): AuthInput.AuthGoogleServiceAccountValue {
        // A read succeeds only if the input holds a valid AuthGoogleServiceAccount; only then is
        // the wrapper created.
        val value: AuthGoogleServiceAccount = decoder.decodeInline(descriptor)
            .decodeSerializableValue(AuthGoogleServiceAccount.serializer())
        return AuthInput.AuthGoogleServiceAccountValue(value)
    }

    override fun serialize(encoder: Encoder, value: AuthInput.AuthGoogleServiceAccountValue) {
        encoder.encodeInline(descriptor)
            .encodeSerializableValue(AuthGoogleServiceAccount.serializer(), value.value)
    }
}
