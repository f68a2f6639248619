/*
 * Hands out the one shared AuthInputAuthBasicValueSerializer object, and every call returns that
 * same instance.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer

public object AuthInputAuthBasicValueCompanion {
    public fun serializer(): KSerializer<AuthInput.AuthBasicValue> {
        return AuthInputAuthBasicValueSerializer
    }
}
