/*
 * Exposes serializer(), which returns the SourceBigQueryValueSerializer singleton for
 * SourceBigQueryValue.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import unnamed.SourceBigQueryValue

object SourceBigQueryValueCompanion {
    fun serializer(): KSerializer<SourceBigQueryValue> {
        return SourceBigQueryValueSerializer
    }
}
