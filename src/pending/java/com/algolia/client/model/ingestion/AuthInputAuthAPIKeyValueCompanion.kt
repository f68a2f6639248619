/*
 * Hands out the one shared AuthInputAuthAPIKeyValueSerializer object, so every call returns the
 * same instance.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer

public object AuthInputAuthAPIKeyValueCompanion {
    public fun serializer(): KSerializer<AuthInput.AuthAPIKeyValue> {
        return AuthInputAuthAPIKeyValueSerializer
    }
}
