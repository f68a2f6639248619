/*
 * Hands out the one shared AuthInputAuthAlgoliaValueSerializer object, so every call returns the
 * same instance.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer

public object AuthInputAuthAlgoliaValueCompanion {
    public fun serializer(): KSerializer<AuthInput.AuthAlgoliaValue> {
        return AuthInputAuthAlgoliaValueSerializer
    }
}
