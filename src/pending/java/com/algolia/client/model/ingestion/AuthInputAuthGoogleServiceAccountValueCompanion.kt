/*
 * Hands out the one shared AuthInputAuthGoogleServiceAccountValueSerializer object, so each call
 * returns the same instance.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer

public object AuthInputAuthGoogleServiceAccountValueCompanion {
    public fun serializer(): KSerializer<AuthInput.AuthGoogleServiceAccountValue> {
        return AuthInputAuthGoogleServiceAccountValueSerializer
    }
}
