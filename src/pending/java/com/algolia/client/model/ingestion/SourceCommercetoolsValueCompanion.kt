/*
 * Exposes serializer(), which returns the SourceCommercetoolsValueSerializer singleton, so every
 * call yields the same instance.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import unnamed.SourceCommercetoolsValue

object SourceCommercetoolsValueCompanion {
    fun serializer(): KSerializer<SourceCommercetoolsValue> {
        return SourceCommercetoolsValueSerializer
    }
}
