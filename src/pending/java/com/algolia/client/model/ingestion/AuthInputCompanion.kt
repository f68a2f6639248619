/*
 * Supplies the serializer for AuthInput, creating a new AuthInputSerializer on each call.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer

public object AuthInputCompanion {
    public fun serializer(): KSerializer<AuthInput> {
        return AuthInputSerializer()
    }
}
