/*
 * Hands out the one shared AuthInputAuthOAuthValueSerializer object, and every call returns that
 * same instance.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer

public object AuthInputAuthOAuthValueCompanion {
    public fun serializer(): KSerializer<AuthInput.AuthOAuthValue> {
        return AuthInputAuthOAuthValueSerializer
    }
}
