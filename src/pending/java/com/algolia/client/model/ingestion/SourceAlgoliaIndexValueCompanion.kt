/*
 * Exposes serializer(), which returns the SourceAlgoliaIndexValueSerializer singleton, so every
 * call yields the same instance.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import unnamed.SourceAlgoliaIndexValue

object SourceAlgoliaIndexValueCompanion {
    fun serializer(): KSerializer<SourceAlgoliaIndexValue> {
        return SourceAlgoliaIndexValueSerializer
    }
}
