/*
 * Exposes serializer(), which returns SourceGA4BigQueryExportValueSerializer typed for
 * Ga4BigQueryExportSourceValue, a class whose name differs from the serializer's.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import unnamed.Ga4BigQueryExportSourceValue

object SourceGA4BigQueryExportValueCompanion {
    fun serializer(): KSerializer<Ga4BigQueryExportSourceValue> {
        return SourceGA4BigQueryExportValueSerializer
    }
}
