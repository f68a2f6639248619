/*
 * Hands out the one shared AuthInputMapOfkotlinStringStringValueSerializer object, so every call
 * returns the same instance.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer

public object AuthInputMapOfkotlinStringStringValueCompanion {
    public fun serializer(): KSerializer<AuthInput.MapOfkotlinStringStringValue> {
        return AuthInputMapOfkotlinStringStringValueSerializer
    }
}
